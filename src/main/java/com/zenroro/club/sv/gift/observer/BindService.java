/*
 * Runtime-retained type annotation whose value names the implementation class that ServiceClient
 * loads.
 */
package com.zenroro.club.sv.gift.observer;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)

public @interface BindService {
    String value();
}

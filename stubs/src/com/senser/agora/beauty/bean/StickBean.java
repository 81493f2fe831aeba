// Stands in for the beauty SDK's StickBean bean: the app only passes it along in its config lists.
package com.senser.agora.beauty.bean;

import java.io.Serializable;

public class StickBean implements Serializable {
}

// Stands in for Apache Thrift's runtime (only the members this app calls).
package org.apache.thrift.protocol;

public final class TStruct {
    public final String name;
    public TStruct(String name) { this.name = name; }
}

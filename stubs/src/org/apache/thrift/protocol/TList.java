// Stands in for Apache Thrift's runtime (only the members this app calls).
package org.apache.thrift.protocol;

public final class TList {
    public final byte elemType;
    public final int size;
    public TList(byte elemType, int size) { this.elemType = elemType; this.size = size; }
}

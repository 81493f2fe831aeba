// Stands in for Apache Thrift's runtime (only the members this app calls).
package org.apache.thrift.protocol;

/** A set header; TProtocolUtil.skip reads one to pass over a set field. */
public final class TSet {
    public final byte elemType;
    public final int size;
    public TSet(byte elemType, int size) { this.elemType = elemType; this.size = size; }
}

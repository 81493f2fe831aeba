// Stands in for Apache Thrift's runtime (only the members this app calls).
package org.apache.thrift.protocol;

/** A map header; TProtocolUtil.skip reads one to pass over a map field. */
public final class TMap {
    public final byte keyType, valueType;
    public final int size;
    public TMap(byte keyType, byte valueType, int size) { this.keyType = keyType; this.valueType = valueType; this.size = size; }
}

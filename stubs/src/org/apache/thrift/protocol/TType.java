// Stands in for Apache Thrift's runtime (only the members this app calls).
package org.apache.thrift.protocol;

/** Thrift's wire type codes. */
public final class TType {
    private TType() { }
    public static final byte STOP = 0, VOID = 1, BOOL = 2, BYTE = 3, DOUBLE = 4, I16 = 6, I32 = 8,
            I64 = 10, STRING = 11, STRUCT = 12, MAP = 13, SET = 14, LIST = 15;
}

// Stands in for Apache Thrift's runtime (only the members this app calls).
package org.apache.thrift.protocol;

import org.apache.thrift.TException;

public final class TProtocolUtil {
    private TProtocolUtil() { }

    /** Reads past one value of the given type (an unknown or mistyped field). */
    public static void skip(TProtocol prot, byte type) throws TException {
        // Nesting depth is not limited in this stub, unlike Thrift, whose skip throws a TException
        // once structs, maps, sets and lists nest past its maximum skip depth.
        switch (type) {
            case TType.BOOL: prot.readBool(); break;
            case TType.BYTE: prot.readByte(); break;
            case TType.I16: prot.readI16(); break;
            case TType.I32: prot.readI32(); break;
            case TType.I64: prot.readI64(); break;
            case TType.DOUBLE: prot.readDouble(); break;
            case TType.STRING: prot.readString(); break;
            case TType.STRUCT:
                prot.readStructBegin();
                for (TField f = prot.readFieldBegin(); f.type != TType.STOP; f = prot.readFieldBegin()) {
                    skip(prot, f.type);
                    prot.readFieldEnd();
                }
                prot.readStructEnd();
                break;
            case TType.MAP:
                TMap map = prot.readMapBegin();
                for (int i = 0; i < map.size; i++) { skip(prot, map.keyType); skip(prot, map.valueType); }
                prot.readMapEnd();
                break;
            case TType.SET:
                TSet set = prot.readSetBegin();
                for (int i = 0; i < set.size; i++) skip(prot, set.elemType);
                prot.readSetEnd();
                break;
            case TType.LIST:
                TList list = prot.readListBegin();
                for (int i = 0; i < list.size; i++) skip(prot, list.elemType);
                prot.readListEnd();
                break;
            default:
                throw new TProtocolException("Unknown field type " + type);
        }
    }
}

// Stands in for Apache Thrift's runtime (only the members this app calls).
package org.apache.thrift.protocol;

import org.apache.thrift.TException;

/** Reads and writes struct parts in one encoding. No concrete protocol is built by the app. */
public abstract class TProtocol {
    public abstract void writeStructBegin(TStruct struct) throws TException;
    public abstract void writeStructEnd() throws TException;
    public abstract void writeFieldBegin(TField field) throws TException;
    public abstract void writeFieldEnd() throws TException;
    public abstract void writeFieldStop() throws TException;
    public abstract void writeListBegin(TList list) throws TException;
    public abstract void writeListEnd() throws TException;
    public abstract void writeBool(boolean b) throws TException;
    public abstract void writeI32(int i) throws TException;
    public abstract void writeI64(long l) throws TException;
    public abstract void writeString(String s) throws TException;

    public abstract TStruct readStructBegin() throws TException;
    public abstract void readStructEnd() throws TException;
    public abstract TField readFieldBegin() throws TException;
    public abstract void readFieldEnd() throws TException;
    public abstract TList readListBegin() throws TException;
    public abstract void readListEnd() throws TException;
    public abstract TMap readMapBegin() throws TException;
    public abstract void readMapEnd() throws TException;
    public abstract TSet readSetBegin() throws TException;
    public abstract void readSetEnd() throws TException;
    public abstract boolean readBool() throws TException;
    public abstract byte readByte() throws TException;
    public abstract short readI16() throws TException;
    public abstract int readI32() throws TException;
    public abstract long readI64() throws TException;
    public abstract double readDouble() throws TException;
    public abstract String readString() throws TException;
}

// Stands in for Apache Thrift's runtime (only the members this app calls).
package org.apache.thrift;

import org.apache.thrift.protocol.TProtocol;
import org.json.JSONObject;

/** A generated struct: binary form through a TProtocol, JSON form through an org.json object. */
public interface TBase extends Comparable<Object> {
    void read(TProtocol iprot) throws TException;
    void write(TProtocol oprot) throws TException;
    void read(JSONObject obj) throws TException;
    void write(JSONObject obj) throws TException;
    void validate() throws TException;
    void clear();
    TBase deepCopy();
}

// Stands in for Apache Thrift's runtime (only the members this app calls).
package org.apache.thrift.protocol;

import org.apache.thrift.TException;

public class TProtocolException extends TException {
    public TProtocolException(String message) { super(message); }
}

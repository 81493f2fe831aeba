// Stands in for Apache Thrift's runtime (only the members this app calls).
package org.apache.thrift;

public class TException extends Exception {
    public TException() { }
    public TException(String message) { super(message); }
    public TException(Throwable cause) { super(cause); }
    public TException(String message, Throwable cause) { super(message, cause); }
}

// Stands in for Apache Thrift's runtime (only the members this app calls).
package org.apache.thrift.protocol;

public class TField {
    private final String name;
    public final byte type;
    public final short id;

    public TField(String name, byte type, short id) {
        this.name = name;
        this.type = type;
        this.id = id;
    }

    /** The field's name, also its key in the JSON form. */
    public String name() { return name; }
}

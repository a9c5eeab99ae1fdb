/*
 * Immutable value wrapper around an encoding name, where two instances are equal exactly when
 * their names are equal.
 */
package app.encoding;

public final class Encoding {
    public final String name;

    public Encoding(String n) {
        name = n;
    }

    @Override
    public int hashCode() { return name.hashCode() ^ 0xF4243; }

    @Override
    public boolean equals(Object o) {
        if (o ==this) return true;
        if (! (o instanceof Encoding)) return false;

        return name.equals(((Encoding) o).name);
    }
    
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Encoding{name=\"");
        sb.append( this.name);
        sb.append("\"}");
        return sb.toString();
    }
}

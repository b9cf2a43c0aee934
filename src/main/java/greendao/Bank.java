/*
 * Holds one row of a nullable id and name, with plain accessors.
 */
package greendao;

/** Entity stored by BankModelDao. */
public class Bank {
    Long id;
    String name;

    public Bank() {
    }

    public Long getId() { return id; }
    public String getName() { return name; }
    public void setId(Long id) { this.id = id; }
    public void setName(String name) { this.name = name; }
}

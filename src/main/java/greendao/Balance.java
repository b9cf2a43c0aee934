/*
 * Holds one row of a name and an account number keyed by id, all nullable, which BalanceModelDao
 * reads and writes directly.
 */
package greendao;

/** Entity stored by BalanceModelDao. */
public class Balance {
    Long id;
    String name;
    String accountNo;

    public Balance() {
    }

    public String getAccountNo() { return accountNo; }
    public Long getId() { return id; }
    public String getName() { return name; }
    public void setAccountNo(String accountNo) { this.accountNo = accountNo; }
    public void setId(Long id) { this.id = id; }
    public void setName(String name) { this.name = name; }
}

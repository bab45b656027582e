/* The private album's password, stored by LitePal. */
package keep.pet.atwo.entity;

import org.litepal.LitePalSupport;

public class PassWordModel extends LitePalSupport {
    /**
     * LitePal assigns id when a row is saved; the tests read back the first stored row to get the
     * current password.
     */
    private long id;
    private String passWord;

    public long getId() { return id; }
    public String getPassWord() { return passWord; }
    public void setPassWord(String passWord) { this.passWord = passWord; }
}

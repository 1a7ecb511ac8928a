/*
 * Checks three BaseModel behaviours: filter times rewritten as SQL datetime text, the order-by
 * clause built from a JSON sort spec, and companySn falling back to the current account.
 */
package com.brasarix.core.model;

import static org.junit.Assert.*;

import java.util.Date;

import org.junit.Test;

import com.brasarix.core.db.DBField;
import com.brasarix.core.db.model.Account;
import com.brasarix.core.util.CurrentAccount;

public class BaseModelTest {

    public static class Note extends BaseModel {
        @DBField
        private Date createTime;
    }

    private static String sort(String property, String direction) {
        Account account = new Account();
        account.setSort("[{\"property\":\"" + property + "\",\"direction\":\"" + direction + "\"}]");
        return account.getSort();
    }

    @Test
    public void filterTimesBecomeSqlDatetimes() {
        Account account = new Account();
        account.setFilterStartTime("2024-01-02T03:04:05");
        account.setFilterEndTime("2024-02-03T04:05:06");
        assertEquals("2024-01-02 03:04:05", account.getFilterStartTime());
        assertEquals("2024-01-02 03:04:05", account.getFilterStartTime());
        assertEquals("2024-02-03 04:05:06", account.getFilterEndTime());
    }

    @Test
    public void sortUsesTheColumnNameAndOnlySafeCharacters() {
        // loginName maps to its @DBField name, nickName has an annotation without a name and stays
        // as it is, and an unknown property with a dot and an underscore is kept as given.
        assertEquals(" order by LOGIN_NAME DESC", sort("loginName", "DESC"));
        assertEquals(" order by nickName ASC", sort("nickName", "ASC"));
        assertEquals(" order by t.other_1 ASC", sort("t.other_1", "ASC"));
        // A semicolon and a space in the property, or a comma in the direction, empties the whole
        // clause.
        assertEquals("", sort("loginName;drop table x", "ASC"));
        assertEquals("", sort("loginName", "DESC,1"));
        assertEquals(" order by CREATE_TIME desc", new Account().getSort());
        assertEquals(" order by createTime desc", new Note().getSort());
    }

    @Test
    public void companySnComesFromTheCurrentAccountUnlessSet() {
        // Constructing a CurrentAccount makes it the current account, and getCompanySn falls back
        // to it until setCompanySn overrides it.
        new CurrentAccount("C1");
        Account account = new Account();
        assertEquals("C1", account.getCompanySn());
        account.setCompanySn("C2");
        assertEquals("C2", account.getCompanySn());
        // Clearing it leaves a new model with no companySn.
        CurrentAccount.setCurrentAccount(null);
        assertNull(new Account().getCompanySn());
    }
}

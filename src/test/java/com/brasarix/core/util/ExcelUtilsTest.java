package com.brasarix.core.util;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import com.brasarix.core.db.model.Account;
import com.brasarix.core.util.ExcelUtils.ExcelModel;

public class ExcelUtilsTest {

    private static Account account(String loginName, Integer age) {
        Account account = new Account();
        account.setLoginName(loginName);
        account.setAge(age);
        return account;
    }

    @Test
    public void exportThenParse() {
        Map<String, String> ages = new HashMap<>();
        ages.put("30", "thirty");
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        ExcelUtils.export(os, Arrays.asList(account("alice", 30), account("bob", 41)),
                Arrays.asList(new ExcelModel("Login", "loginName"), new ExcelModel("Age", "age", ages)), "users");
        byte[] xlsx = os.toByteArray();

        List<Map<String, String>> rows = ExcelUtils.parse(new ByteArrayInputStream(xlsx), new String[]{"name", "age"});
        assertEquals(2, rows.size());
        assertEquals("alice", rows.get(0).get("name"));
        assertEquals("thirty", rows.get(0).get("age"));
        assertEquals("", rows.get(1).get("age"));

        List objects = ExcelUtils.parse(new ByteArrayInputStream(xlsx), new String[]{"loginName"}, Account.class);
        assertEquals("bob", ((Account) objects.get(1)).getLoginName());

        Map<String, String> headers = new HashMap<>();
        headers.put("Login", "login");
        headers.put("Age", "age");
        List<Map> byName = ExcelUtils.parseToMap(new ByteArrayInputStream(xlsx), "users", headers);
        assertEquals("alice", byName.get(0).get("login"));
        assertEquals("thirty", byName.get(0).get("age"));
        assertNull(ExcelUtils.parseToMap(new ByteArrayInputStream(xlsx), "missing", headers));

        headers.remove("Age");
        List<Map> firstSheet = ExcelUtils.parseToMapDeft(new ByteArrayInputStream(xlsx), headers);
        assertEquals(Collections.singletonMap("login", "bob"), firstSheet.get(1));
    }
}

/*
 * Exports accounts to an in-memory xlsx and reads it back with each parse variant. It then parses
 * a hand-built sheet whose data starts in column B and holds a number, a formula and a formatted
 * date, all returned as text.
 */
package com.brasarix.core.util;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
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
        // Through this map, age 30 is written as thirty; 41 has no entry and comes back empty.
        Map<String, String> ages = new HashMap<>();
        ages.put("30", "thirty");
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        // Writes a header row from the titles and then one row per account, on a sheet named
        // users.
        ExcelUtils.export(os, Arrays.asList(account("alice", 30), account("bob", 41)),
                Arrays.asList(new ExcelModel("Login", "loginName"), new ExcelModel("Age", "age", ages)), "users");
        byte[] xlsx = os.toByteArray();

        // parse assigns the keys to columns by position and skips the header row, giving one map
        // per account.
        List<Map<String, String>> rows = ExcelUtils.parse(new ByteArrayInputStream(xlsx), new String[]{"name", "age"});
        assertEquals(2, rows.size());
        assertEquals("alice", rows.get(0).get("name"));
        assertEquals("thirty", rows.get(0).get("age"));
        assertEquals("", rows.get(1).get("age"));

        // With a class, each row fills an Account through the named properties.
        List objects = ExcelUtils.parse(new ByteArrayInputStream(xlsx), new String[]{"loginName"}, Account.class);
        assertEquals("bob", ((Account) objects.get(1)).getLoginName());

        Map<String, String> headers = new HashMap<>();
        headers.put("Login", "login");
        headers.put("Age", "age");
        // parseToMap finds the sheet by name and keys each column by its header in the map; an
        // unknown sheet name gives null.
        List<Map> byName = ExcelUtils.parseToMap(new ByteArrayInputStream(xlsx), "users", headers);
        assertEquals("alice", byName.get(0).get("login"));
        assertEquals("thirty", byName.get(0).get("age"));
        assertNull(ExcelUtils.parseToMap(new ByteArrayInputStream(xlsx), "missing", headers));

        // parseToMapDeft reads the first sheet, and because Age is no longer in the map, that
        // column is left out of each row.
        headers.remove("Age");
        List<Map> firstSheet = ExcelUtils.parseToMapDeft(new ByteArrayInputStream(xlsx), headers);
        assertEquals(Collections.singletonMap("login", "bob"), firstSheet.get(1));
    }

    @Test
    public void valuesFromColumnBOnKeepTheirHeadersAndContent() throws Exception {
        // Column A stays empty, so the header lookup must not assume that the data starts in the
        // first column.
        XSSFWorkbook workbook = new XSSFWorkbook();
        Row header = workbook.createSheet("prices").createRow(0);
        header.createCell(1).setCellValue("Item");
        header.createCell(2).setCellValue("Price");
        Row row = workbook.getSheet("prices").createRow(1);
        row.createCell(1).setCellValue("tea");
        row.createCell(2).setCellValue(2.5);
        // The formula comes back as its result, 2.5 × 2 = 5, not as its text.
        row.createCell(3).setCellFormula("C2*2");
        CellStyle dateStyle = workbook.createCellStyle();
        // The cell format shows minutes only, yet parse returns text with seconds.
        dateStyle.setDataFormat(workbook.getCreationHelper().createDataFormat().getFormat("yyyy-mm-dd hh:mm"));
        row.createCell(4).setCellStyle(dateStyle);
        row.getCell(4).setCellValue(new GregorianCalendar(2026, Calendar.DECEMBER, 13, 9, 30).getTime());
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        workbook.write(os);
        byte[] xlsx = os.toByteArray();

        Map<String, String> headers = new HashMap<>();
        headers.put("Item", "item");
        headers.put("Price", "price");
        Map<String, String> expected = new HashMap<>();
        expected.put("item", "tea");
        expected.put("price", "2.5");
        assertEquals(expected, ExcelUtils.parseToMap(new ByteArrayInputStream(xlsx), "prices", headers).get(0));
        assertEquals(expected, ExcelUtils.parseToMapDeft(new ByteArrayInputStream(xlsx), headers).get(0));
        // By position, a is the empty column A, b is Item, c is Price, twice is the formula and at
        // is the date.
        Map<String, String> cells = ExcelUtils.parse(new ByteArrayInputStream(xlsx), new String[]{"a", "b", "c", "twice", "at"}).get(0);
        assertEquals("5", cells.get("twice"));
        assertEquals("2026-12-13 09:30:00", cells.get("at"));
    }
}

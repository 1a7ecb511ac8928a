/*
 * Reads .xlsx sheets into lists of maps or beans and writes a list of objects to a new .xlsx
 * workbook. The parse methods map columns by position to the names in HEADER_COL, filling a Map or
 * setting bean properties through OGNL, while parseToMap and parseToMapDeft read row 0 and look
 * each header up in colMs to get the key. All readers turn cells into text through getCellContent,
 * skip missing rows and cells, and on any failure log and return null. export writes a bold
 * centred header row from ExcelModel entries and then one row per object, with values read by
 * OGNL.
 */
package com.brasarix.core.util;

import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.ibatis.ognl.Ognl;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.DateUtil;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.xssf.usermodel.XSSFCell;
import org.apache.poi.xssf.usermodel.XSSFCellStyle;
import org.apache.poi.xssf.usermodel.XSSFFont;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

/**
 *
 *  Excel操作类
 * 解析、导出方法，不同的数据格式。
 * 1、转换成Map<String,String>，适用头初始不同，不能映射到单个对象上时适用。需要指定头信息位置和数据开始位置
 * 2、返回Object,适用于目标格式为单个对象时
 *
 */
public class ExcelUtils {
	/**
	 * A loop runs only while its bound (last row index, header count or model count) is below
	 * 100000, so a larger sheet yields no rows at all rather than a partial list.
	 */
	private static final int maxTimes=100000;
	private static Log log = LogFactory.getLog(ExcelUtils.class);
	
	/**
	 * 适用于：多条数据内容体，复杂格式Excel文件。
	 * 给定一个内容头，截取指定位置的Excel Object
	 * @param is Excel文件流
	 * @param HEADER_COL 内容头字段和数据顺序保持一致，从有内容的第一列开始
	 * @param DATA_START_ROW 从1开始 包含header头在内截取Excel数据。
	 * @param sheetIndex 从0开始 在Excel中选取对应下标的sheet页解析内容
	 * @return List<Map<String,String>>
	 */
    public static List<Map<String, String>> parse(InputStream is,String []HEADER_COL){
    	// Starts at 0-based row 1, so the first sheet row is treated as the header and skipped;
    	// reads sheet 0.
    	return parse(is,HEADER_COL,1,0);
    }
    public static List parse(InputStream is,String []HEADER_COL,Class clazz){
    	// Same defaults as above, but each row becomes a new instance of clazz.
    	return parse(is,HEADER_COL,1,0,clazz);
    }
	
    /**
	 * 适用于：多条数据内容体，复杂格式Excel文件。
	 * 给定一个内容头，截取指定位置的Excel Object
	 * @param is Excel文件流
	 * @param HEADER_COL 内容头字段和数据顺序保持一致，从有内容的第一列开始
	 * @param DATA_START_ROW 从1开始 包含header头在内截取Excel数据。
	 * @param sheetIndex 从0开始 在Excel中选取对应下标的sheet页解析内容
	 * @return List<T>
	 */
    public static List parse(InputStream is,String []HEADER_COL,int DATA_START_ROW,int sheetIndex,Class clazz){
    	try {
    		// The whole stream is loaded into memory; only .xlsx input is accepted, and an .xls
    		// stream fails into the catch and returns null.
    		XSSFWorkbook workbook = new XSSFWorkbook(is);
    		XSSFSheet hssfSheet = workbook.getSheetAt(sheetIndex);
    		List entities = new ArrayList();
    		
    		// getLastRowNum is a 0-based index, hence the <= bound; DATA_START_ROW is used
    		// directly as a 0-based index, so 1 skips the first row.
    		int rowNum = hssfSheet.getLastRowNum();
    		for(int i = DATA_START_ROW ;rowNum<maxTimes && i<=rowNum ;i++){
    			Row hssfRow = hssfSheet.getRow(i); 
    			// Rows never created in the file are null and skipped, so the list can be shorter
    			// than the row range.
    			if(hssfRow == null)continue;
    			// clazz needs an accessible no-argument constructor; the instance is added before
    			// its cells are read, so a row with no matching cells still yields an empty
    			// object.
    			Object entity =  clazz.newInstance();
    			entities.add(entity);
    			// Column ii maps to HEADER_COL[ii] from column A on; sheet columns beyond the
    			// array are ignored and null cells leave the property unset.
    			for(int ii= 0;HEADER_COL.length<maxTimes && ii<HEADER_COL.length;ii++){
    				
    				Cell hssfCell = hssfRow.getCell(ii);
    				if(hssfCell==null)continue;
    				// Each name is an OGNL expression, so nested paths such as a.b work; the value
    				// is always a String, left to OGNL to convert to the property type.
    				Ognl.setValue(HEADER_COL[ii], entity, getCellContent(hssfCell));
    			}
    		}
    		
    		return entities;
		} catch (Exception e) {
			e.printStackTrace();
			log.error("parse Excel exception:"+e);
			return null;
		}
    	
    }
	
	/**
	 * 适用于：多条数据内容体，复杂格式Excel文件。
	 * 给定一个内容头，截取指定位置的Excel Map<String,String>
	 * @param is Excel文件流
	 * @param HEADER_COL 内容头字段和数据顺序保持一致，从有内容的第一列开始
	 * @param DATA_START_ROW 从1开始 包含header头在内截取Excel数据。
	 * @param sheetIndex 从0开始 在Excel中选取对应下标的sheet页解析内容
	 * @return List<Map<String,String>>
	 */
    public static List<Map<String, String>> parse(InputStream is,String []HEADER_COL,int DATA_START_ROW,int sheetIndex){
    	try {
    		XSSFWorkbook workbook = new XSSFWorkbook(is);
    		XSSFSheet hssfSheet = workbook.getSheetAt(sheetIndex);
    		List<Map<String, String>> entities = new ArrayList<Map<String, String>>();
    		
    		int rowNum = hssfSheet.getLastRowNum();
    		for(int i = DATA_START_ROW ;rowNum<maxTimes && i<=rowNum ;i++){
    			Row hssfRow = hssfSheet.getRow(i); 
    			if(hssfRow == null)continue;
    			Map<String, String> entity = new HashMap<String, String>();
    			entities.add(entity);
    			for(int ii= 0;HEADER_COL.length<maxTimes && ii<HEADER_COL.length;ii++){
    				
    				Cell hssfCell = hssfRow.getCell(ii);
    				if(hssfCell==null)continue;
    				// Keys come from HEADER_COL by column position; if a name repeats, the later
    				// column's value replaces the earlier one.
    				entity.put(HEADER_COL[ii], getCellContent(hssfCell));
    			}
    		}
    		
    		return entities;
		} catch (Exception e) {
			e.printStackTrace();
			log.error("parse Excel exception:"+e);
			return null;
		}
    	
		
    }
	
    /**
     * 用于从Excel的单元格中获取内容
     * @param cell
     * @return
     */
    public static String getCellContent(Cell cell){
    	// A null cell gives an empty string, so callers can pass missing cells straight in.
    	if(cell == null) return "";
    	switch(cell.getCellType()){
    	case Cell.CELL_TYPE_STRING:
    		return cell.getStringCellValue();
    	case Cell.CELL_TYPE_BOOLEAN:
    		return cell.getBooleanCellValue()+"";
    	case Cell.CELL_TYPE_FORMULA:
    		// evaluateInCell replaces the formula in the in-memory workbook with its result, which
    		// is then converted by recursion; a new evaluator is created for each formula cell.
    		return getCellContent(cell.getSheet().getWorkbook().getCreationHelper().createFormulaEvaluator().evaluateInCell(cell));
    	case Cell.CELL_TYPE_NUMERIC:
    		// Date-formatted numbers go through TimeUtil.DateToString; other numbers drop trailing
    		// zeros and never use exponent form, so 3.0 becomes "3", 12.50 becomes "12.5" and
    		// 1.0E7 becomes "10000000".
    		if(DateUtil.isCellDateFormatted(cell)) return TimeUtil.DateToString(cell.getDateCellValue());
			return 	BigDecimal.valueOf(cell.getNumericCellValue()).stripTrailingZeros().toPlainString();
    		 	
    	case Cell.CELL_TYPE_ERROR:
    		return "";
    	}
    	// Blank cells fall through to here, and getStringCellValue gives an empty string for them.
    	return cell.getStringCellValue();
    }
    
    /**
     *功能描述  导出内容，需要传入Excel模板。
     * 例：模板用户电话为空，导出的用户电话模板的位置为content的phone字段，
     * 就需要构造ExcelModel(列名，内容所在的对象参数名)model1=ExcelModel("用户电话","phone")即可。
     * 当然phone不止一个层级时可以用"oc.c.d..phone"之类的方式递归寻找属性
     * @param os 输出流
     * @param contents 根据太多，不方便统一
     * @param models 实际上是导出到Excel时的模板
     * @param sheetName 插入的工作表名称
     */
    public static void export(OutputStream os, List contents, List<ExcelModel> models, String sheetName){
    	XSSFWorkbook workBook=null;
    	try {
    		workBook = new XSSFWorkbook();// 创建一个新的Excel工作簿
    		XSSFSheet sheet = workBook.createSheet(sheetName);
    		// The bold font and header style are created once and shared by every header cell.
    		XSSFFont font = workBook.createFont();
            font.setColor(XSSFFont.COLOR_NORMAL);
            font.setBoldweight(XSSFFont.BOLDWEIGHT_BOLD);

            XSSFCellStyle cellStyle = workBook.createCellStyle();
            cellStyle.setFont(font);
            cellStyle.setAlignment(XSSFCellStyle.ALIGN_CENTER);
            cellStyle.setVerticalAlignment(XSSFCellStyle.VERTICAL_CENTER);

            // Row 0 is the header: column i takes the header text and width of models[i], the
            // width in 1/256ths of a character, so the default 2000 is about 7.8 characters; a
            // null width fails unboxing and aborts the export.
            XSSFRow row = sheet.createRow(0);
            for (int i = 0 ; models.size()<maxTimes &&  i < models.size() ; i++) {
                ExcelModel model = models.get(i);
                sheet.setColumnWidth(i,model.getWidth());
                XSSFCell cell = row.createCell(i);
                cell.setCellStyle(cellStyle);
                cell.setCellType(XSSFCell.CELL_TYPE_STRING);
                cell.setCellValue(model.getHeader());
            }
            // Data rows start at 1, one per element of contents in iteration order.
            int rownum=1;
            XSSFCellStyle bodyStyle = workBook.createCellStyle();
            bodyStyle.setAlignment(XSSFCellStyle.ALIGN_CENTER);
            bodyStyle.setVerticalAlignment(XSSFCellStyle.VERTICAL_CENTER);
            for (Object obj : contents) {
                row = sheet.createRow(rownum++);
                for (int i = 0; models.size()<maxTimes &&   i < models.size() ; i++) {
                    ExcelModel model = models.get(i);
                    XSSFCell cell = row.createCell(i);
                    cell.setCellType(XSSFCell.CELL_TYPE_STRING);
                    cell.setCellStyle(bodyStyle);
                    // A model with a blank attr leaves its cells empty in every data row.
                    if (!StringUtils.isTrimEmpty(model.getAttr())){
                    	// With a non-empty attrMap, the string form of the OGNL value is the
                    	// lookup key: if it is "1" and attrMap maps "1" to "Yes", the cell reads
                    	// "Yes", and an unmapped value gives an empty cell.
                    	if(model.getAttrMap().size()>0){
                    		// attrMap must not be null: the four-argument constructor and
                    		// setAttrMap accept null, which makes size() throw and ends the export
                    		// in the catch.
                    		String value = model.getAttrMap().get(StringUtils.getString(Ognl.getValue(model.getAttr(), obj)));
                    		cell.setCellValue(value==null?"":value);
                    	}
                    	else cell.setCellValue(StringUtils.getString(Ognl.getValue(model.getAttr(), obj)));
                    }
                }
            }
            // os is neither flushed nor closed here; on any exception only a log entry is made,
            // and os holds nothing or partial output.
            workBook.write(os);
		} catch (Exception e) {
			log.error("export excel error",e);
		}
    }

    /**
     * One export column: header text, the OGNL path read from each object, the column width, and
     * an optional map translating raw values to display text.
     */
    public static final class ExcelModel {
        private String header;//列名
        private String attr;//内容所在对象参数名
        private Integer width;
        private Map<String,String> attrMap;

        public ExcelModel(String header,String attr){
            // Defaults the width to 2000 and the attrMap to an empty map via the three-argument
            // constructor.
            this(header, attr, 2000);//给定默认值
        }
        public ExcelModel(String header,String attr,Map<String,String> attrMap){
            // A null attrMap becomes an empty map here, unlike in the four-argument constructor.
            this(header, attr,2000,attrMap==null?new HashMap<String,String>():attrMap);//给定默认宽度
        }
        public ExcelModel(String header,String attr,Integer width){
            this(header, attr,width,new HashMap<String,String>());//构造器有默认值
        }
        public ExcelModel(String header,String attr,Integer width,Map<String,String> attrMap){
            this.header = header;
            this.attr = attr;
            this.width = width;
            this.attrMap=attrMap;
        }
        public String getHeader() {
            return header;
        }
        public void setHeader(String header) {
            this.header = header;
        }
        public String getAttr() {
            return attr;
        }
        public void setAttr(String attr) {
            this.attr = attr;
        }
        public Integer getWidth() {
            return width;
        }
        public void setWidth(Integer width) {
            this.width = width;
        }
		public Map<String, String> getAttrMap() {
			return attrMap;
		}
		public void setAttrMap(Map<String, String> attrMap) {
			this.attrMap = attrMap;
		}
    }
    
    /**
	 * 适用于：规定格式的文档，第一行是Header头。
	 * 根据colMs的配置来解析Excel生成Map<String,String> List
	 * @param is Excel文件流
	 * @param sheetName 必填项，根据sheetName查找对应页数据
	 * @param colMs 列名标识-不能为空格及特殊字符。
	 * @return List<Map<String,String>>
	 */
    public static List parseToMap(InputStream is,String sheetName,Map<String,String> colMs){
    	try {
    		XSSFWorkbook workbook = new XSSFWorkbook(is);
    		// The sheet is found by name; an unknown name returns null rather than an empty list.
    		XSSFSheet hssfSheet = workbook.getSheet(sheetName); 
    		if(hssfSheet==null)return null;
    		List entities = new ArrayList();
    		// A last row index of 0 means the header row is not read and the data loop, starting
    		// at 1, never runs, giving an empty list.
    		int rowNum = hssfSheet.getLastRowNum();
    		List<String> headers=new ArrayList<String>();
    		
    		//获取头文件
    		if(rowNum>0){
    			Row hssfRow = hssfSheet.getRow(0);
    			// getLastCellNum is one past the last cell index, so it equals the column count; a
    			// null row 0 throws here and the method returns null.
    			int len = hssfRow.getLastCellNum();
    			for(int ii= 0;len<maxTimes && ii<len;ii++)
    			{
    				Cell hssfCell = hssfRow.getCell(ii);
    				// Each header's text is looked up in colMs and unknown headers store null,
    				// keeping list positions equal to column indices: colMs {"Name":"name"} with
    				// headers Name, Age gives [name, null].
    				headers.add(colMs.get(getCellContent(hssfCell)));
    			}
    		}
    		
    		//读取内容
    		for(int i =1 ;rowNum<maxTimes && i<=rowNum ;i++){
    			// Data rows start at index 1 below the header; missing rows are skipped.
    			Row hssfRow = hssfSheet.getRow(i); 
    			if(hssfRow == null)continue;
    			Map contentMap = new HashMap();
    			entities.add(contentMap);
    			
    			// Only as many columns as the header row has are read; cells to the right of it
    			// are ignored.
    			int len = headers.size();
    			for(int ii= 0;len<maxTimes && ii<len;ii++){
    				if(headers.get(ii)==null)continue;
    				Cell hssfCell = hssfRow.getCell(ii);
    				if(hssfCell==null)continue;
    				// If two headers map to the same key, the later column's value replaces the
    				// earlier one.
    				contentMap.put(headers.get(ii), getCellContent(hssfCell));
    			}
    		}
    		
    		return entities;
		} catch (Exception e) {
			e.printStackTrace();
			log.error("parse Excel exception:"+e);
			return null;
		}
    	
		
    }
    
    /**
	 * 适用于：规定格式的文档，第一行是Header头。
	 * 根据colMs的配置来解析Excel生成Map<String,String> List
	 * 默认第一个sheet页，文档格式：第一行是header头
	 * @param is Excel文件流
	 * @param colMs 列名标识-不能为空格及特殊字符。
	 * @return List<Map<String,String>>
	 */
    public static List parseToMapDeft(InputStream is,Map<String,String> colMs){
    	try {
    		XSSFWorkbook workbook = new XSSFWorkbook(is);
    		// Same as parseToMap but always on sheet 0; a workbook without sheets fails in
    		// getSheetAt and returns null through the catch.
    		XSSFSheet hssfSheet = workbook.getSheetAt(0);
    		if(hssfSheet==null)return null;
    		List entities = new ArrayList();
    		int rowNum = hssfSheet.getLastRowNum();
    		
    		List<String> headers=new ArrayList<String>();
    		
    		//获取头文件
    		if(rowNum>0){
    			Row hssfRow = hssfSheet.getRow(0);
    			// getLastCellNum is read again on each pass and gives the same bound as
    			// parseToMap's cached len.
    			for(int ii= 0;hssfRow.getLastCellNum()<maxTimes && ii<hssfRow.getLastCellNum();ii++){
    				Cell hssfCell = hssfRow.getCell(ii);
    				headers.add(colMs.get(getCellContent(hssfCell)));
    			}
    		}
    		
    		//读取内容
    		for(int i =1 ;rowNum<maxTimes && i<=rowNum ;i++){
    			Row hssfRow = hssfSheet.getRow(i); 
    			if(hssfRow == null)continue;
    			Map contentMap = new HashMap();
    			entities.add(contentMap);
    			
    			for(int ii= 0;headers.size()<maxTimes && ii<headers.size();ii++){
    				if(headers.get(ii)==null)continue;
    				Cell hssfCell = hssfRow.getCell(ii);
    				if(hssfCell==null)continue;
    				contentMap.put(headers.get(ii), getCellContent(hssfCell));
    			}
    		}
    		
    		return entities;
		} catch (Exception e) {
			// As in the other readers, any failure returns null instead of a partial list.
			e.printStackTrace();
			log.error("parse Excel exception:"+e);
			return null;
		}
    	
    	
    }
}

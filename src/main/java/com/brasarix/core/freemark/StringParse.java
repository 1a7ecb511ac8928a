package com.brasarix.core.freemark;

import freemarker.cache.StringTemplateLoader;
import freemarker.template.Configuration;

import java.io.StringWriter;

public class StringParse {
    /**
     * One shared Configuration for all calls; each parse swaps in a new loader, so calls are
     * synchronized.
     */
    private static Configuration configuration =   new Configuration();
    /**
     * 模板解析
     * @param template
     * @param content
     * @return
     * @throws Exception
     */
    public  static synchronized String parse(String template,Object content) throws Exception {

		StringTemplateLoader loader=new StringTemplateLoader();

        StringWriter sw = new StringWriter();
        try {
        	configuration.setTemplateLoader(loader);
        	loader.putTemplate("tmpSource", template);
        	// The template is registered under a fixed name and read back at once, so only the
        	// just-put source is rendered.
        	configuration.getTemplate("tmpSource").process(content, sw);
        	return sw.toString();
        } finally {
            // Closing a StringWriter has no effect; the failure is swallowed so it cannot hide an
            // exception from processing.
            try {
                sw.close();
            } catch (Exception e) {
            }
        }
    }
}

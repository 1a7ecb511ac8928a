/*
 * Jackson serializer that renders a Date through TimeUtil.getHmsTimeHHMMSS; it differs from
 * JsonDate only in which TimeUtil formatter it calls.
 */
package com.brasarix.core.serializer;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.brasarix.core.util.TimeUtil;

import java.io.IOException;
import java.util.Date;

/**
 *
 * 自定义JSON序列化时间
 *
 */
public class JsonDateHHMMSS extends JsonSerializer<Date> {


	/* (non-Javadoc)
	 * @see com.fasterxml.jackson.databind.JsonSerializer#serialize(java.lang.Object, com.fasterxml.jackson.core.JsonGenerator, com.fasterxml.jackson.databind.SerializerProvider)
	 */
	@Override
	public void serialize(Date value, JsonGenerator jgen,
			SerializerProvider provider) throws IOException,
			JsonProcessingException {
		// A null date or generator is skipped silently, so nothing is written for it and no
		// exception is raised.
		if(value!=null&&jgen!=null){
			jgen.writeString(TimeUtil.getHmsTimeHHMMSS(value));
		}
	}

}

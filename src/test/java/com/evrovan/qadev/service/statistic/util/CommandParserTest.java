/*
 * Feeds one command line to CommandParser.parseCommand and checks the descriptions it returns: the
 * name, the number after @, the compact flag read from the # params, the raw param string, the @
 * options placed in the first data sheet's metadata, and backslash escapes inside a name.
 */
package com.evrovan.qadev.service.statistic.util;

import com.evrovan.qadev.service.statistic.bean.FunctionDescription;
import com.evrovan.qadev.service.statistic.bean.InMataEntry;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class CommandParserTest {

	@Test
	public void parsesNameNumOptionsParamsAndEscapes() {
		FunctionDescription[] desc = CommandParser
				.parseCommand("p@5@se=EngineA@ScoreName=S@x#meaning=m#compact=false  a\\ b\\xc mrr");
		// The two spaces before the second token still give three descriptions, with no empty one
		// between them.
		assertEquals(3, desc.length);

		assertEquals("p", desc[0].getName());
		assertEquals(5, desc[0].getNum());
		assertFalse(desc[0].isCompact());
		assertEquals("#meaning=m#compact=false", desc[0].getParamString());
		InMataEntry[] mata = desc[0].getDataSheetArray()[0].getMataMap();
		assertEquals("S", mata[0].getValue());
		assertEquals(CommandParser.ExecuteTimeValue, mata[1].getValue());
		assertEquals("EngineA", mata[2].getValue());

		// an escaped space stays in the name, a backslash before another character is dropped
		assertEquals("a bxc", desc[1].getName());

		assertEquals("mrr", desc[2].getName());
		assertEquals(0, desc[2].getNum());
		assertTrue(desc[2].isCompact());
		assertNull(desc[2].getParamString());
	}
}

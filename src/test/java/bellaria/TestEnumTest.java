/*
 * Checks the captions: English by default, "Gelijk" for Dutch, and "Below" when de_DE is asked.
 */
package bellaria;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import bellaria.proxies.TestEnum;

public class TestEnumTest
{
	@Test
	public void captionsFallBackToEnglish()
	{
		assertEquals("Above", TestEnum.Above.getCaption());
		assertEquals("Gelijk", TestEnum.Equal.getCaption("nl_NL"));
		assertEquals("Below", TestEnum.Below.getCaption("de_DE"));
	}
}

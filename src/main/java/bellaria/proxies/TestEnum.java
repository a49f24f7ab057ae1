/*
 * Defines three enum values, each with display captions keyed by language code; the constructor
 * loads each code-caption pair into a per-value map that the getCaption methods read.
 */
package bellaria.proxies;

import java.util.HashMap;
import java.util.Map;

public enum TestEnum
{
	Above(
		new String[][] {
			new String[] {
				"en_US", "Above"
			},
			new String[] {
				"nl_NL", "Boven"
			}
		}),
	Below(
		new String[][] {
			new String[] {
				"en_US", "Below"
			},
			new String[] {
				"nl_NL", "Onder"
			}
		}),
	Equal(
		new String[][] {
			new String[] {
				"en_US", "Equal"
			},
			new String[] {
				"nl_NL", "Gelijk"
			}
		});

	private Map<String, String> captions;

	private TestEnum(String[][] captionData)
	{
		captions = new HashMap<>();
		for (String[] data : captionData)
		{
			captions.put(data[0], data[1]);
		}
	}

	public String getCaption(String languageCode)
	{
		// An unlisted code such as de_DE falls back to the en_US caption rather than returning
		// null.
		if (captions.containsKey(languageCode))
			return captions.get(languageCode);
		return captions.get("en_US");
	}

	public String getCaption()
	{
		return captions.get("en_US");
	}
}

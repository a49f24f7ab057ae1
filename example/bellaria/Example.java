/*
 * Runs the Entity page's steps from the command line. It loads or creates the Entity through the
 * data source, sets IntToAdd and DecToAdd from the two arguments, and runs the on-change microflow
 * so that TestEnum is set. It then commits and prints the values with the English and Dutch
 * captions.
 */
package bellaria;

import com.mendix.core.Core;
import com.mendix.systemwideinterfaces.core.IContext;

import java.math.BigDecimal;

import bellaria.proxies.Entity;
import bellaria.proxies.TestEnum;
import bellaria.proxies.microflows.Microflows;

/**
 * Plays the runtime's part for the Entity's page: data source, typed values, on change, Save.
 */
public class Example
{
	public static void main(String[] args) throws Exception
	{
		if (args.length < 2)
		{
			System.err.println("Usage: java -cp target/classes bellaria.Example <IntToAdd> <DecToAdd>");
			System.exit(1);
		}
		IContext context = Core.createSystemContext();
		Entity entity = Microflows.dS_Entity_RetrieveOrCreate(context);
		entity.setIntToAdd(Integer.valueOf(args[0]));
		entity.setDecToAdd(new BigDecimal(args[1]));
		// This runs before commit, so the stored TestEnum matches the new values; both values are
		// non-null here, so result is never null.
		Microflows.oCH_Entity(context, entity);
		entity.commit();
		TestEnum result = entity.getTestEnum();
		System.out.println(entity.getGUID() + ": " + entity.getIntToAdd() + " is " + result.getCaption() + " (" + result.getCaption("nl_NL") + ") " + entity.getDecToAdd());
	}
}

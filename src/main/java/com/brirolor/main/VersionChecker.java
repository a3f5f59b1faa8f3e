/*
 * Fetches a version file and a list of names over the network in run, and keeps the results in
 * static fields that the getters expose to FMLEventHandler. The first line of the version file is
 * compared with Properties.version, and the next four lines are kept as description text. The name
 * list is checked line by line against the current user's name to set the patron flags. A failed
 * version read sets BriroLorMod.unrecognisedSite, and a failed list read leaves the patron flags
 * false.
 */
package com.brirolor.main;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

import net.minecraft.client.Minecraft;

import org.apache.commons.io.IOUtils;

public class VersionChecker implements Runnable
{

	/**
	 * Static, so every instance shares the results of the last run; until run finishes, the fields
	 * keep these defaults.
	 */
	private static boolean isLatestVersion = false;
	private static Object[] arrayFile;
	private static String latestVersion = "";
	private static String descrVersion1 = "";
	private static String descrVersion2 = "";
	private static String descrVersion3 = "";
	private static String descrVersion4 = "";
	private static boolean isPatron = false;
	private static Object[] arrayPatrons;

	@Override
	public void run() 
	{
		InputStream in = null, imp = null;
		try 
		{
			in = new URL("https://updates.example/version-mc1.7.txt").openStream();
		} 
		catch (MalformedURLException e) 
		{
			e.printStackTrace();
			BriroLorMod.unrecognisedSite = true;
		} 
		catch (IOException e) 
		{
			e.printStackTrace();
			BriroLorMod.unrecognisedSite = true;
		}
		try 
        {
			// readLines splits the text at line breaks; the first line is the version and the next
			// four are the description texts.
			arrayFile = IOUtils.readLines(in).toArray();
			latestVersion = (arrayFile[0]).toString();
			descrVersion1 = (arrayFile[1]).toString();
			descrVersion2 = (arrayFile[2]).toString();
			descrVersion3 = (arrayFile[3]).toString();
			descrVersion4 = (arrayFile[4]).toString();	
        } 
        catch (IOException e) 
        {
			e.printStackTrace();
			BriroLorMod.unrecognisedSite = true;
        } 
        finally
        {
            IOUtils.closeQuietly(in);
        }   
		// An exact string match with Properties.version, so a fetch that left latestVersion empty
		// also gives false.
		isLatestVersion = Properties.version.equals(latestVersion);
	
		try 
		{
			imp = new URL("https://updates.example/patrons.txt").openStream();
		} 
		catch (MalformedURLException e) 
		{
			e.printStackTrace();
			BriroLorMod.myPatron = false;
			isPatron = false;
		} 
		catch (IOException e) 
		{
			e.printStackTrace();
			BriroLorMod.myPatron = false;
			isPatron = false;
		}
		try 
		{
			System.out.println("User = "+Minecraft.func_71410_x().func_110432_I().func_111285_a());
			arrayPatrons = IOUtils.readLines(imp).toArray();
			if(arrayPatrons != null)
			{
				for(int i = 0; i < arrayPatrons.length; ++ i)
				{
					// Lines are trimmed before comparing, so surrounding spaces in the list don't
					// block a match; the return below still runs the finally block, which closes
					// the stream.
					String patron = new String((arrayPatrons[i]).toString()).trim();
					System.out.println("patron = "+patron);
					if(patron.equals(Minecraft.func_71410_x().func_110432_I().func_111285_a()))
					{
						System.out.println("myPatron = "+BriroLorMod.myPatron);
						BriroLorMod.myPatron = true;
						isPatron = true;
						return;
					}
				}
			}
        } 
        catch (IOException e) 
        {
			e.printStackTrace();
			isPatron = false;
        } 
        finally
        {
            IOUtils.closeQuietly(imp);
        }   
	}
	public boolean isLatestVersion(){
		return isLatestVersion;
	}
	public String getLatestVersion(){
		return latestVersion;
	}
	public String getDescrVersion1(){
		return descrVersion1;
	}
	public String getDescrVersion2(){
		return descrVersion2;
	}
	public String getDescrVersion3(){
		return descrVersion3;
	}
	public String getDescrVersion4(){
		return descrVersion4;
	}
	public boolean isPatron(){
		return isPatron;
	}
}

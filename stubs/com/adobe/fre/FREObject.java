// Stand-in for the AIR runtime: an ActionScript string.
package com.adobe.fre;

public class FREObject
{
	private final String value;

	public FREObject(String value)
	{
		this.value = value;
	}

	public String getAsString()
	{
		return value;
	}
}

// Stand-in for the AIR runtime, which no registry serves.
package com.adobe.fre;

public interface FREExtension
{
	FREContext createContext(String type);
}

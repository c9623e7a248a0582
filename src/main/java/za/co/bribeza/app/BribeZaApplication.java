/*
 * Builds one app-wide API client at application startup and shares it through a public field.
 */
package za.co.bribeza.app;

import android.app.Application;

import app.auth.BribeZaApiClient;

public final class BribeZaApplication extends Application
{
	/**
	 * Null until onCreate runs.
	 */
	public BribeZaApiClient services;
	
	@Override public final void onCreate()
	{
		super.onCreate();
		
		services = new BribeZaApiClient(this);
	}
}

/*
 * Sends every China Mobile billing call to one delegate, the MM or the CM implementation, chosen
 * by the static company setting and created on first use. The public methods forward to that
 * delegate, while getSupportString and isTelenetcom answer from this class without creating it.
 * The delegate is cached once created, so setSupport changes which SDK does the billing only if it
 * is called before the first forwarded call; getSupportString reflects the new setting either way.
 */
package com.elvidor.stone.pay;

public class ChinaMobile extends PayBase
{
    static public enum Company
    {
        MM,
        CM,
    }
    
    static private Company _support = Company.MM;
    static private ChinaMobile _instance = null;
    public boolean _overrideExit = false;
    
    static private ChinaMobile getInstance()
    {
        if(null==_instance)
        {
            switch (_support)
            {
            case MM:
                _instance = new ChinaMobileMM();
                break;
            case CM:
                _instance = new ChinaMobileCM();
                break;
            }
            
        }
        return _instance;
    }
    
    static public Company getSupport()
    {
        return _support;
    }
    
    static public void setSupport(Company company)
    {
        _support = company;
    }

    @Override
    public void exit()
    {
        getInstance().exit();
        // The flag is read from the delegate, not from this wrapper, so only a delegate that sets
        // it (the CM one) stops PayBase's exit from running.
        if(!getInstance()._overrideExit)
            super.exit();
    }

    @Override
    public void initActivity()
    {
        getInstance().initActivity();
    }

    @Override
    public void initApplication()
    {
        getInstance().initApplication();
    }

    @Override
    public void moreGames()
    {

    }

    @Override
    public void onPause()
    {
        getInstance().onPause();
    }

    @Override
    public void onResume()
    {
        getInstance().onResume();
    }

    @Override
    public String getSupportString()
    {
        return _support == Company.MM ? "chinamobilemm" : "chinamobilecm";
    }

    @Override
    public boolean isTelenetcom()
    {
        return false;
    }

    @Override
    public void pay(String productName, String price, String name, String desc, String playerID, int luaFunctionId)
    {
        getInstance().pay(productName, price, name, desc, playerID, luaFunctionId);
    }
}

/*
 * Keeps one process-wide SKU string in static fields with a getter and setter, beside a lazily
 * created singleton instance whose cloning is refused.
 */
package com.quaderex.gladiatorslots;

public class SessionManager {

    private static SessionManager sessionMgr;
    private static String SKUToBePurchased;
    public static String getSKUToBePurchased() {
            return SKUToBePurchased;
    }
    public static void setSKUToBePurchased(String sKUToBePurchased) {
            SKUToBePurchased = sKUToBePurchased;
    }
    /**
     * Synchronized so that concurrent first calls create only one instance; the SKU value is
     * static and does not depend on this instance.
     */
    public static synchronized SessionManager getSingletonObject(){
        if(sessionMgr==null){
        	sessionMgr = new SessionManager();
        }
        return sessionMgr;
    }
    
    /** 
     * Disabling cloning of SessionManager object. 
     * */
    @Override
    public Object clone() throws CloneNotSupportedException{
        throw new CloneNotSupportedException(); 
    }
}

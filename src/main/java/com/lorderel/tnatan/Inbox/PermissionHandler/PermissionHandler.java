/*
 * Passes each permission name in an array to handleSinglePermission in order and reports true once
 * the loop reaches the end of the array.
 */
package com.lorderel.tnatan.Inbox.PermissionHandler;

import android.content.Context;

public class PermissionHandler {

    Context context;

    public PermissionHandler(Context context)
    {
        this.context = context;
    }

    public boolean getPermission(String[] permissions)
    {
        int i = 0 ;
        // A null array throws at permissions.length, and an empty one skips the loop and returns
        // true at once.
        int maxLoop = permissions.length;
        while(i != maxLoop){
            String permissionString = permissions[i];
            handleSinglePermission(permissionString);
            i ++;
        }

        if(i==permissions.length){
            return true;
        }else {
            return false;
        }
    }

    private void handleSinglePermission(String permission)
    {
    }

}

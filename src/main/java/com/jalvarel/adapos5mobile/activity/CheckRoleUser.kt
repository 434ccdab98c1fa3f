/*
 * Declares CheckRoleUser, whose constructor takes a MenuItem and stores nothing.
 */
package com.jalvarel.adapos5mobile.activity

import android.view.MenuItem

class CheckRoleUser (add: MenuItem)

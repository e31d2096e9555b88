// Stand-in for a StartApp SDK class (not served here): how a view takes part in a pass. See README.
package com.startapp.internal;

enum ca {
    PARENT_VIEW,
    UNDERLYING_VIEW
}

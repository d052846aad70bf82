/*
 * Maps an ApplicationType to a newly created model object, SOA to SOAApplicationModel and OSB to
 * OSBApplicationModel, on every call.
 */
package oracle.cloud.adapter.onprem.designtime.application;

import oracle.cloud.adapter.onprem.designtime.application.model.osb.OSBApplicationModel;
import oracle.cloud.adapter.onprem.designtime.application.model.soa.SOAApplicationModel;

public abstract class ApplicationFactory {
   
    public static ApplicationIntf getInstance( ApplicationType applicationType ) {
        
        final ApplicationIntf application;
        // A null applicationType throws NullPointerException here, because a switch on an enum
        // reads its value.
        switch( applicationType ) {
        case SOA:
            application = new SOAApplicationModel();
            break;
        case OSB:
            application = new OSBApplicationModel();
            break;
        // A constant later added to ApplicationType without a case here yields null.
        default:
            application = null;
        }
        return application;
    }
}

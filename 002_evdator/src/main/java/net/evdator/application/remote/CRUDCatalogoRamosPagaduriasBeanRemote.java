/*
 * EJB remote view of the same contract; remote calls pass arguments by value.
 */
package net.evdator.application.remote;

import javax.ejb.Remote;

@Remote
public interface CRUDCatalogoRamosPagaduriasBeanRemote extends CRUDCatalogoRamosPagaduriasBean {

}

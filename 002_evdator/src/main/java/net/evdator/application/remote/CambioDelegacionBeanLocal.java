package net.evdator.application.remote;

import javax.ejb.Remote;

/**
 * Remote view: File arguments are serialized, so only the path travels, not the contents.
 */
@Remote
public interface CambioDelegacionBeanLocal extends CambioDelegacionBean {

}

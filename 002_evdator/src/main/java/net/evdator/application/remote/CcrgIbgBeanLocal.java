package net.evdator.application.remote;

import javax.ejb.Remote;

@Remote
public interface CcrgIbgBeanLocal extends CcrgIbgBean {
}

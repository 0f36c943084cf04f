/*
 * Gives subclasses a shared commons-logging logger, named after BaseService whichever subclass
 * uses it.
 */
package net.evdator.application.integration.dao.Impl.base;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public abstract class BaseService
{
  protected Log log = LogFactory.getLog(BaseService.class);
}

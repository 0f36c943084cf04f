/*
 * Wraps a DAO delete call as AOP Alliance around advice, logging the target method at debug level
 * and any exception at info level. A SiicException passes through unchanged. A Spring
 * DataAccessException or JPA PersistenceException becomes an ExceptionFactory exception with code
 * 102, and anything else is rethrown as is.
 */
package net.evdator.application.integration.dao.interceptor;

import javax.persistence.PersistenceException;

import net.evdator.application.exception.ExceptionFactory;
import net.evdator.application.exception.SiicException;

import org.aopalliance.intercept.MethodInterceptor;
import org.aopalliance.intercept.MethodInvocation;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.DataAccessException;

public class DeleteInterceptor
  implements MethodInterceptor
{
  protected final Log log = LogFactory.getLog(getClass());

  public DeleteInterceptor() {
  }
  public Object invoke(MethodInvocation mi) throws Throwable { if (this.log.isDebugEnabled()) {
      this.log.debug("interceptando " + mi.getMethod().toGenericString());
    }
    try {
      return mi.proceed();
    } catch (Exception e) {
      this.log.info(e.getClass().getName() + ": " + e.getMessage());

      // Checked first so that an exception already translated by the target or by an inner
      // interceptor is not wrapped a second time.
      if ((e instanceof SiicException)) {
        throw e;
      }if (((e instanceof DataAccessException)) || ((e instanceof PersistenceException)))
      {
        throw ExceptionFactory.getInstance().createException(102, e);
      }

      throw e;
    }
  }
}

/*
 * Rejects any call that has a null argument, throwing exception code 1 before the target runs.
 * Otherwise it proceeds and converts runtime failures: a SiicException is rethrown as is, and any
 * other runtime exception is wrapped as code 2.
 */
package net.evdator.application.service.interceptor;

import net.evdator.application.exception.ExceptionFactory;
import net.evdator.application.exception.SiicException;

import org.aopalliance.intercept.MethodInterceptor;
import org.aopalliance.intercept.MethodInvocation;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Interceptor de verificacion de parametros
 *
 */
public class ErrorPreventionInterceptor implements MethodInterceptor
{
	protected final Log log = LogFactory.getLog(getClass());
	
	@Override
	public Object invoke(MethodInvocation mi) throws Throwable 
	{
		if(log.isDebugEnabled())
		{
			log.debug("interceptando " + mi.getMethod().toGenericString());
		}
		
		Object[] args = mi.getArguments();
		
		if (args != null && args.length > 0){
			// The counter is 1-based so the log names the parameter's position; for example, a
			// null second argument reports Parametro 2.
			int i = 1;
			for (Object arg: args){
				if (arg == null){
					log.info("Parametro " + i + " nulo en " + mi.getMethod().toGenericString());
					throw ExceptionFactory.getInstance().createException(1);
				}
				i++;
			}
		}
		
		// Only RuntimeException is caught here; checked exceptions and errors propagate unchanged.
		try{
			return  mi.proceed();
		}
		catch (RuntimeException e){
			log.info(e.getMessage(), e);
			if (e instanceof SiicException){
				throw e;
			}
			throw ExceptionFactory.getInstance().createException(2, e);
		}
	}

}

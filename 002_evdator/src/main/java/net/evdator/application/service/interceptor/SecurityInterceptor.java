/*
 * Lets a call proceed only when the Spring Security context holds an Authentication; otherwise it
 * logs a warning and throws exception code 4 without invoking the target.
 */
package net.evdator.application.service.interceptor;

import net.evdator.application.exception.ExceptionFactory;

import org.aopalliance.intercept.MethodInterceptor;
import org.aopalliance.intercept.MethodInvocation;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.security.Authentication;
import org.springframework.security.context.SecurityContextHolder;

/**
 * Interceptor de seguridad
 *
 */
public class SecurityInterceptor implements MethodInterceptor
{
	protected final Log log = LogFactory.getLog(getClass());
	
	@Override
	public Object invoke(MethodInvocation mi) throws Throwable 
	{
		if(log.isDebugEnabled())
		{
			log.debug("interceptando " + mi.getMethod().toGenericString());
		}
		
		Authentication author = SecurityContextHolder.getContext().getAuthentication();
		
		// Only presence is checked, so any Authentication object is accepted whatever its
		// authenticated flag.
		if (author ==  null){
			log.warn("Se llamo sin sesion: " + mi.getMethod().toGenericString());
			throw ExceptionFactory.getInstance().createException(4);
		}
		
		return  mi.proceed();
		
	}

}

/*
 * Gives subclass EJBs the logged-in user's ClientInfoVO, read from the Flex session of the current
 * request under the key clientInfoVO.
 */
package net.evdator.application.remote.impl;

import flex.messaging.FlexContext;
import flex.messaging.FlexSession;

import net.evdator.application.vo.ClientInfoVO;

/**
 * 
 * <p>Proyecto: renrivanCreditos</p>
 * <p>Paquete: net.evdator.application.remote.impl</p>
 * <p>Clase: EJBSuper.java</p>
 * <p>Clase super para beans que implementan EJB. Obtiene el usuario logeado
 * de la informacion almacenada en el objeto FlexSession, el cual es obtenido
 * a traves de FlexContext.</p>
 * 
 *
 */
public abstract class EJBSuper {
	
	protected ClientInfoVO getSessionUser() {
		
		FlexSession session = FlexContext.getFlexSession();
	    // The cast throws ClassCastException if the attribute holds a different type.
	    return (ClientInfoVO)session.getAttribute("clientInfoVO");
	}
	
}

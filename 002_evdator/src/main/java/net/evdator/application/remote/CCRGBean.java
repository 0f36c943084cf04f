package net.evdator.application.remote;

import java.util.List;

import net.evdator.application.integration.entity.Derechohabiente;
import net.evdator.application.vo.Ccrg;

public interface CCRGBean {

	/**
	 * Da de alta un CCRG
	 * @param ccrgVO
	 * @return
	 */
	boolean altaCCRG(Ccrg ccrgVO);
	
	/**
	 * Da de alta a lote
	 * @param listCcrgVO
	 * @return
	 */
	List altaCCRGLote(List<Ccrg> listCcrgVO);
	
	/**
	 * The final modifiers are not part of the signature and bind no implementation.
	 */
	boolean crearEnviarInformeCCRG(final String nombreArchivoTemporal, List<Derechohabiente> listDerechohabientes, final int idUsuario);
	
	boolean consultaCreditoVigente(int idCreditoOtorgado);
	
	/**
	 * Returns a raw List, so callers must cast its elements.
	 */
	List ccrgPrestamosConTipoDePago44();
	
}

package net.evdator.application.remote;

/**
 * Common contract for the local and remote views.
 */
public interface BusquedaFOPIsPagadosBean {

	/**
	 * Busca e incorpora los FOPIs pagados
	 * @return
	 */
	public boolean buscarIncorporarFopisPagados();
	
}

package net.evdator.application.remote;

import javax.ejb.Remote;

/**
 * Remote view: Date and the VO totals cross by value.
 */
@Remote
public interface CarteraEstadoFinancieroBeanLocal extends CarteraEstadoFinancieroBean {

}

/*
 * Keeps PagoCreditoResp as a backup copy of the loan payments that are not cancelled, and offers
 * lookups and logical deletion over that copy. respaldaPagos empties PagoCreditoResp with a bulk
 * delete. It then reads every PagoPrestamo whose cancelado flag is '0' and merges a field-by-field
 * copy of each, reusing the payment id as the backup id. The finders and deletePagoCreditoResp
 * then work on that table, treating eliminado '0' as live and '1' as deleted. Every query is built
 * by concatenating values into JPQL text and run through GenericDao.
 */
package net.evdator.application.integration.dao.Impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.IPagoPrestamoRespaldoDAO;
import net.evdator.application.integration.entity.PagoCreditoResp;
import net.evdator.application.integration.entity.PagoPrestamo;
import net.evdator.common.gdao.GenericDao;

/**
 * Encapsulates DAO for entity <code>PagoCreditoResp</code>.
 */

public class PagoPrestamoRespaldoDAO extends GenericDao implements IPagoPrestamoRespaldoDAO {

    /**
     * Binds the generic find, merge and update calls of this class to the PagoCreditoResp entity.
     */
    public PagoPrestamoRespaldoDAO() {
        super("net.evdator.application.integration.entity.PagoCreditoResp");
    }

    /**
     * Lets a caller point the same query methods at another entity class name.
     */
    public PagoPrestamoRespaldoDAO(String entity) {
        super(entity);
    }

    /**
     * Borra PagoCreditoResp y copia en ella los pagos de prestamo no cancelados.
     * @return boolean,   true si se realizo el respaldo,false si no se realizo el respaldo
     */
    
    public boolean respaldaPagos() {
        PagoPrestamoRespaldoDAO respaldoPagoPrestamo = new PagoPrestamoRespaldoDAO(
                "net.evdator.application.integration.entity.PagoPrestamo");
        boolean borrado = false;
        boolean result = false;
        
        // The old backup is cleared first so that payments cancelled since the last run do not
        // stay in PagoCreditoResp, since the copy below only adds rows.
        int res = super.executeUpdateQuery("DELETE FROM PagoCreditoResp");
        if( res == 1 ) {
        	borrado = false;
        } else {
        	borrado = true;
        }
        
    	// Only payments with cancelado '0' are copied, walked by index.
    	List<PagoPrestamo> original = super.executeFindQuery("select entidad from PagoPrestamo entidad WHERE entidad.cancelado='0'");
    	int elementoRespaldado = 0;
    	while(elementoRespaldado < original.size()){
    		PagoCreditoResp  elementoARespaldar = new PagoCreditoResp();
    		// The backup row keeps the payment's own id, so each PagoCreditoResp row can be traced
    		// back to its PagoPrestamo.
    		elementoARespaldar.setIdPagoCreditoResp( original.get(elementoRespaldado).getIdPagoPrestamo() ); //Id
    		elementoARespaldar.setCreditoOtorgado( original.get(elementoRespaldado).getCreditoOtorgado() ); //Credito otorgado
    		elementoARespaldar.setFormaPago( original.get(elementoRespaldado).getFormaPago() ); //Forma de pago
    		elementoARespaldar.setCatTipoPagCaja( original.get(elementoRespaldado).getCatTipoPagCaja() ); //Tipo de pago caja
    		elementoARespaldar.setCatPagaduria( original.get(elementoRespaldado).getCatPagaduria() ); //Pagaduria
    		elementoARespaldar.setAnioInicio( original.get(elementoRespaldado).getAnioInicio() );
    		elementoARespaldar.setAnioFin( original.get(elementoRespaldado).getAnioFin() );
    		elementoARespaldar.setQuincenaInicio( original.get(elementoRespaldado).getQuincenaInicio() );
    		elementoARespaldar.setQuincenaFin( original.get(elementoRespaldado).getQuincenaFin() );
    		elementoARespaldar.setCapital( original.get(elementoRespaldado).getCapital() );
    		elementoARespaldar.setInteres( original.get(elementoRespaldado).getInteres() );
    		elementoARespaldar.setIva( original.get(elementoRespaldado).getIva() );
    		elementoARespaldar.setMonto( original.get(elementoRespaldado).getMonto() );
    		elementoARespaldar.setComentario( original.get(elementoRespaldado).getComentario() );
    		elementoARespaldar.setFecha( original.get(elementoRespaldado).getFecha() );
    		elementoARespaldar.setNumeroFopi( original.get(elementoRespaldado).getNumeroFopi() );

    		try{
    			PagoPrestamoRespaldoDAO pagoRespaldo = new PagoPrestamoRespaldoDAO(
                "net.evdator.application.integration.entity.PagoCreditoResp");
    			// The index advances before merge. The first exception stops the whole copy with
    			// result false, and rows merged before it are not removed here.
    			elementoRespaldado++;
    			super.merge(elementoARespaldar);
    			result = true;
    		}
    		catch(Exception e){
    			result = false;
    			e.printStackTrace();
    			break;
    		}
    	}
        
        // result holds the outcome of the last merge attempted, so an empty source list also
        // yields false.
        return result;

    }

	public List<PagoCreditoResp> findByExample(PagoCreditoResp pago) {
		
        String jpql = "";

        // A null example yields an empty list rather than every row.
        if ( pago == null ) {
            return new ArrayList<PagoCreditoResp>() ;
        } else {
        	
        	// Every query starts from the live-row filter, so the later empty-string check takes
        	// the WHERE branch. For example, id 5 and credit 7 give "Select ent From
        	// PagoCreditoResp ent Where  ent.eliminado = '0'  AND ent.idPagoCreditoResp = 5 AND
        	// ent.creditoOtorgado.idCreditoOtorgado = 7".
        	jpql = " ent.eliminado = '0' ";
        /** Si no es nulo y la llave primaria es > 0 **/
        if (pago.getIdPagoCreditoResp() != null &&
                pago.getIdPagoCreditoResp().intValue() > 0 ) {
            jpql += " AND ent.idPagoCreditoResp = " + pago.getIdPagoCreditoResp();
        }
        /** Si no es nulo ya que es un valor numerico **/
        if (pago.getCreditoOtorgado() != null &&
        		pago.getCreditoOtorgado().getIdCreditoOtorgado().intValue() > 0 ) {
            jpql += " AND ent.creditoOtorgado.idCreditoOtorgado = " + pago.getCreditoOtorgado().getIdCreditoOtorgado();
        }
        /** Si no es nulo y tiene caracteres **/
        if (pago.getFormaPago() != null &&
        		!pago.getFormaPago().getIdFormaPago().equals("")) {
            jpql += " AND ent.formaPago.idFormaPago = "  + pago.getFormaPago().getIdFormaPago();
        }
        /** Si no es nulo y tiene caracteres **/
        if (pago.getCatTipoPagCaja() != null &&
        		!pago.getCatTipoPagCaja().getIdCatTipoPagCaja().equals("")) {
            jpql += " AND ent.catTipoPagCaja.idCatTipoPagCaja =" + pago.getCatTipoPagCaja().getIdCatTipoPagCaja( );
        }
        if ( jpql == "" ) {
            jpql = "Select ent From " + "PagoCreditoResp" + " ent";
        } else {
            jpql = "Select ent From " + "PagoCreditoResp" + " ent Where " + jpql;
        }
        System.out.println( "Ejecutando query : " + jpql );
        /** Retorna la lista **/
        return super.executeFindQuery( jpql );
        }
	}

    /**
     * Returns true when no row at all has the given id, and false when one exists. Soft-deleted
     * rows count too, since eliminado is not checked, so true means the id is free.
     */
    public boolean findDuplicate(PagoCreditoResp entity) {
		
		List<PagoCreditoResp> existen = super.executeFindQuery("select entidad from PagoCreditoResp entidad WHERE entidad.idPagoCreditoResp = "
				+ entity.getIdPagoCreditoResp());
		if (existen.isEmpty()) {
			System.out.println("Lista vacia por el metodo findDuplicate PagoPrestamoRespaldoDAO");
			return true;
		} else {
			System.out.println("Valor encontrado Lista: " + existen.get(0).getIdPagoCreditoResp()
					+ " en el metodo findDuplicate  PagoPrestamoRespaldoDAO");
			return false;
		}
	}

	public List<PagoCreditoResp> findAllPagoCreditoResp() {
		List<PagoCreditoResp> entidades = super.executeFindQuery("select entidad from PagoCreditoResp entidad WHERE entidad.eliminado='0'");
		return entidades;
	}

	/**
	 * At least one live row must match; with none, get(0) throws IndexOutOfBoundsException.
	 */
	public PagoCreditoResp findByIdPagoCreditoResp(Integer id) {
		List<PagoCreditoResp> entidades = super.executeFindQuery("select entidad from PagoCreditoResp entidad WHERE entidad.eliminado='0' AND entidad.idPagoCreditoResp ="
						+ id);
		PagoCreditoResp entidad = entidades.get(0);
		return entidad;
	}

	/**
	 * Deletes logically by setting eliminado to '1', which hides the row from findByExample,
	 * findAllPagoCreditoResp and findByIdPagoCreditoResp. It returns true only when exactly one
	 * row was updated.
	 */
	public boolean deletePagoCreditoResp(PagoCreditoResp entidad) {
		boolean result = false;

		int res = super.executeUpdateQuery("UPDATE PagoCreditoResp entidad SET entidad.eliminado = '1' WHERE entidad.idPagoCreditoResp = " + entidad.getIdPagoCreditoResp());
		if( res == 1 ) {
			result = true;
		} else {
			result = false;
		}
		return result;
	}


}

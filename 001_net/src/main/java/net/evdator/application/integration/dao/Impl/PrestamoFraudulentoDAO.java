/*
 * Reads and writes PrestamoFraude records and moves a flagged loan onto an institutional account.
 * Queries fetch the credit and account associations in the same statement. transferirDatosPrestamo
 * chains several calls: it reads the credit and the account, detaches the credit from its holder
 * with a bulk update, and only then merges a new PrestamoFraude row that keeps the holder's former
 * number. All work is plain JPQL strings run through GenericDao's executeFindQuery,
 * executeUpdateQuery and merge.
 */
package net.evdator.application.integration.dao.Impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.exception.ExceptionFactory;
import net.evdator.application.integration.dao.IPrestamoFraudulentoDAO;
import net.evdator.application.integration.entity.CreditoOtorgado;
import net.evdator.application.integration.entity.CuentaRenrivan;
import net.evdator.application.integration.entity.PrestamoFraude;
import net.evdator.common.gdao.GenericDao;

public class PrestamoFraudulentoDAO extends GenericDao implements IPrestamoFraudulentoDAO{

	public PrestamoFraudulentoDAO() {
		super("net.evdator.application.integration.entity.PrestamoFraude");
	}

	/**
	 * Builds filters from the set fields of the sample; a null sample returns an empty list.
	 */
	public List<PrestamoFraude> findByExample(PrestamoFraude entity) {

		String sql="";
		if(entity==null){
			return new ArrayList<PrestamoFraude>();
		}

		sql="";
		if(entity.getIdPrestamoFraude()!=null&&entity.getIdPrestamoFraude().intValue()>0 ){
			sql=sql+" AND ent.idPrestamoFraude = "
					+ entity.getIdPrestamoFraude();
		}

		if(entity.getNumRenrivanAnterior()!=null&&entity.getNumRenrivanAnterior().intValue()>0){
			sql=sql+" AND ent.numRenrivanAnterior = "
					+ entity.getNumRenrivanAnterior();
		}
		// Association filters apply whenever the related object and its key are present, with no
		// check on the key's value.
		if(entity.getCreditoOtorgado()!=null&&entity.getCreditoOtorgado().getIdCreditoOtorgado()!= null)
			sql=sql+" AND ent.creditoOtorgado.idCreditoOtorgado = "
		+ entity.getCreditoOtorgado().getIdCreditoOtorgado();

		if(entity.getCuentaRenrivan() != null)
			if(entity.getCuentaRenrivan().getIdCuentaRenrivan()!= null){
				sql=sql+" AND ent.cuentaRenrivan.idCuentaRenrivan = "
						+ entity.getCuentaRenrivan().getIdCuentaRenrivan();
			}

		// The WHERE clause requires both fetched associations to match, so a record lacking either
		// its credit or its account is not returned. Each filter above begins with AND and is
		// appended directly after these conditions.
		String condiciones ="left join fetch ent.creditoOtorgado entidadcreditoOtorgado left join fetch ent.cuentaRenrivan " +
		"entidadcuentaRenrivan   WHERE entidadcreditoOtorgado.idCreditoOtorgado = ent.creditoOtorgado.idCreditoOtorgado  " +
		"AND entidadcuentaRenrivan.idCuentaRenrivan = ent.cuentaRenrivan.idCuentaRenrivan ";
		if( sql == "" ){
			sql = "Select ent From PrestamoFraude ent " + condiciones;
		}else{
			sql = "Select ent From PrestamoFraude ent  " + condiciones
			+ sql;
		}
		System.out.println("Ejecutando query : " + sql);

		return super.executeFindQuery(sql);
	}

	public List<PrestamoFraude> findAllPrestamoFraude() {
		List<PrestamoFraude> entidades = super.executeFindQuery("select entidad from  PrestamoFraude entidad left join fetch entidad.creditoOtorgado entidadcreditoOtorgado " +
				"left join fetch entidad.cuentaRenrivan entidadcuentaRenrivan   WHERE entidadcreditoOtorgado.idCreditoOtorgado = entidad.creditoOtorgado.idCreditoOtorgado  " +
				"AND entidadcuentaRenrivan.idCuentaRenrivan = entidad.cuentaRenrivan.idCuentaRenrivan "	);
			return entidades;
	}

	/**
	 * Never returns null: with no match the caller gets a fresh, empty PrestamoFraude, and with
	 * several matches only the first.
	 */
	public PrestamoFraude findByIdPrestamoFraude(Integer id) {
			PrestamoFraude entidad=new PrestamoFraude();
			List<PrestamoFraude> entidades  = super.executeFindQuery("select entidad "
					+ "from PrestamoFraude entidad "
					+ "left join fetch entidad.creditoOtorgado entidadcreditoOtorgado "
					+ "left join fetch entidad.cuentaRenrivan entidadcuentaRenrivan "
					+ " WHERE entidad.idPrestamoFraude = " +id
					+ " AND entidadcreditoOtorgado.idCreditoOtorgado = entidad.creditoOtorgado.idCreditoOtorgado "
					+ " AND entidadcuentaRenrivan.idCuentaRenrivan = entidad.cuentaRenrivan.idCuentaRenrivan ");
			if( entidades.size() > 0 ){
					entidad = entidades.get(0);
			}
			return entidad;
	}


	/**
	 * Rewrites every column of the record keyed by its id; a missing association puts the word
	 * null into the statement. Returns true only when exactly one row changed.
	 */
	public boolean updatePrestamoFraude(PrestamoFraude entidad) {

		boolean result = false;
		int res = super.executeUpdateQuery("UPDATE PrestamoFraude entidad SET " +
				" entidad.idPrestamoFraude = " + entidad.getIdPrestamoFraude() + " , " +
				" entidad.creditoOtorgado.idCreditoOtorgado = " + (entidad.getCreditoOtorgado() == null ? null : entidad.getCreditoOtorgado().getIdCreditoOtorgado()) + " , " +
				" entidad.cuentaRenrivan.idCuentaRenrivan = " + (entidad.getCuentaRenrivan() == null ? null : entidad.getCuentaRenrivan().getIdCuentaRenrivan()) + " , " +
				" entidad.numRenrivanAnterior = " + entidad.getNumRenrivanAnterior() + "  " +
				" WHERE entidad.idPrestamoFraude = " + entidad.getIdPrestamoFraude());
		if( res == 1 ){
			result = true;
		}else{
			result = false;
		}
		return result;
	}

	/**
	 * numPrestamo is concatenated as a double, so loan 1234 reaches the queries as 1234.0.
	 */
	public boolean transferirDatosPrestamo(double numPrestamo){
		final int CONSTANT_CUENTA_INSTITUCIONAL = 2 ;

		int numeroCuentaRenrivanOriginal = 0;

		//Obtener informacion de creditos y cuenta de renrivan.
		List<CreditoOtorgado> creditoEnCuestionList =super.executeFindQuery("select entidad from CreditoOtorgado entidad WHERE entidad.numeroPrestamo = " + numPrestamo);
		CreditoOtorgado creditoEnCuestion = new CreditoOtorgado();


		if(!creditoEnCuestionList.isEmpty())
			creditoEnCuestion = creditoEnCuestionList.get(0);
		else{
			// No credit with that loan number stops the transfer before anything is written.
			throw ExceptionFactory.getInstance().createException(2065);
		}

		List<CuentaRenrivan> cuentaInstitucionalList= super.executeFindQuery("select entidad from CuentaRenrivan entidad WHERE entidad.numCuentaRenrivan = "+ CONSTANT_CUENTA_INSTITUCIONAL);
		CuentaRenrivan cuentaInstitucional = new CuentaRenrivan();

		if(!cuentaInstitucionalList.isEmpty())
			cuentaInstitucional = cuentaInstitucionalList.get(0);
		else{
			throw ExceptionFactory.getInstance().createException(2066);
		}


		// The holder's number is read before the update below clears the holder, so the new fraud
		// record can keep it as the former number.
		if(creditoEnCuestion.getDerechohabiente().getNumRenrivan() == null)
			throw ExceptionFactory.getInstance().createException(2067);
		numeroCuentaRenrivanOriginal = creditoEnCuestion.getDerechohabiente().getNumRenrivan();

		boolean actualizacionCompletada=false;
		//Actualizo el derechohabiente correspondiente al prestamo.
		int actualiza = super.executeUpdateQuery("UPDATE CreditoOtorgado entidad" +
										" SET entidad.derechohabiente = " + null +
										" WHERE entidad.numeroPrestamo = " + numPrestamo);
		// Any row count other than one, including several credits sharing the loan number, counts
		// as failure and leads to the exception below without merging.
		if(actualiza == 1 ){
			actualizacionCompletada = true;
		}else{
			actualizacionCompletada = false;
		}

		PrestamoFraude registroPrestamoFraude = new PrestamoFraude(0,creditoEnCuestion,cuentaInstitucional,numeroCuentaRenrivanOriginal);
		registroPrestamoFraude.setIdPrestamoFraude(0);
		if(actualizacionCompletada){
			try {					
				super.merge(registroPrestamoFraude);
				return true;
			} catch (Exception e) {
				e.printStackTrace();
				return false;
			}
		}else{
			throw ExceptionFactory.getInstance().createException(2068);
		}		
	}

	
	@Override
	public List<CuentaRenrivan> findAllCuentaRenrivan() {
		// Returns every account with no filter.
		return super.executeFindQuery("select cuenta from CuentaRenrivan cuenta");
	}

}

/*
 * Loads and stores Regularizacion records together with their catFormaReg, creditoOtorgado and
 * catPagaduria associations, using JPQL strings run through GenericDao. findByExample,
 * findAllRegularizacion and findByIdRegularizacion fetch-join those three associations, so they
 * arrive loaded with each row. Inserts go through save, and updates go through a bulk UPDATE on
 * the entity manager. altaRegularizacion chains save with findByExample to hand back the stored
 * row. Several methods print the query text or result sizes to standard output.
 */
package net.evdator.application.integration.dao.Impl;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.evdator.application.integration.dao.IRegularizacionDAO;
import net.evdator.application.integration.entity.CatFormaReg;
import net.evdator.application.integration.entity.CatPagaduria;
import net.evdator.application.integration.entity.CreditoOtorgado;
import net.evdator.application.integration.entity.Regularizacion;
import net.evdator.common.gdao.GenericDao;

public class RegularizacionDAO extends GenericDao implements IRegularizacionDAO{

	public RegularizacionDAO(){
		super("net.evdator.application.integration.entity.Regularizacion");
	}
	
	/**
	 * Hands GenericDao an arbitrary entity class name instead of Regularizacion's;
	 * consultaMotivoRegularizacion creates instances this way.
	 */
	public RegularizacionDAO(String entity){
		super(entity);
	}

	/**
	 * Adds " AND ent.field = value" for each positive numeric field, and for a non-null
	 * fechaRegularizacion formatted as yyyy-MM-dd. For example, saldo 500 and plazo 12 append "
	 * AND ent.saldo = 500 AND ent.plazo = 12". A null example returns an empty list.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<Regularizacion> findByExample(Regularizacion entity) {
		String sql="";

		if(entity == null)
			return new ArrayList();

		sql="";
		if( entity.getIdRegularizacion() != null && entity.getIdRegularizacion() > 0)
			sql += " AND ent.idRegularizacion = "+entity.getIdRegularizacion();
		if( entity.getSaldo() != null && entity.getSaldo() > 0)
			sql += " AND ent.saldo = "+entity.getSaldo();
		if( entity.getOrden() != null && entity.getOrden() > 0)
			sql += " AND ent.orden = "+entity.getOrden();
		if( entity.getDescuento() != null && entity.getDescuento() > 0)
			sql += " AND ent.descuento = "+entity.getDescuento();
		if( entity.getPlazo() != null && entity.getPlazo() > 0)
			sql += " AND ent.plazo = "+entity.getPlazo();
		if( entity.getCapital() != null && entity.getCapital() > 0)
			sql += " AND ent.capital = "+entity.getCapital();
		if( entity.getInteres() != null && entity.getInteres() > 0)
			sql += " AND ent.interes = "+entity.getInteres();
		if( entity.getIva() != null && entity.getIva() > 0)
			sql += " AND ent.iva = "+entity.getIva();
		if( entity.getFechaRegularizacion() != null){
			String fechaRegularizacionStr=new SimpleDateFormat("yyyy-MM-dd").format(entity.getFechaRegularizacion()).toString();
			sql += " AND ent.fechaRegularizacion = '"+fechaRegularizacionStr+"'";
		}

		// The fixed WHERE equates each association key reached through ent with the same key
		// through its fetch alias. Pagaduria is matched on both parts of its composite id. Because
		// this part already ends in a condition, the filters' leading AND continues it directly.
		String condiciones = " left join fetch  ent.catFormaReg entidadcatFormaReg"+

		" left join fetch ent.creditoOtorgado entidadcreditoOtorgado"+
		" left join fetch ent.catPagaduria entidadcatPagaduria "+
		" WHERE ent.catFormaReg.idFormaReg = entidadcatFormaReg.idFormaReg "+
		"  AND ent.creditoOtorgado.idCreditoOtorgado = entidadcreditoOtorgado.idCreditoOtorgado "+
		" AND ent.catPagaduria.id.idCatPagaduria = entidadcatPagaduria.id.idCatPagaduria "+
		" AND ent.catPagaduria.id.idCatRamo = entidadcatPagaduria.id.idCatRamo ";



		if(sql=="")
			sql= "Select ent From Regularizacion ent " + condiciones;
		else
			sql= "Select ent From Regularizacion ent " + condiciones + sql;

		System.out.println("Ejecutando query : " + sql);

		return (List<Regularizacion>) super.executeFindQuery(sql);
	}

	/**
	 * Returns every Regularizacion with all three associations fetched in the same query. With
	 * left joins, rows whose associations are null are still returned.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<Regularizacion> findAllRegularizacion() {
		
		List<Regularizacion> entidades=super.executeFindQuery("select entidad from  Regularizacion entidad "
				+ "left join fetch entidad.catFormaReg entidadcatFormaReg "
				+ "left join fetch entidad.creditoOtorgado entidadcreditoOtorgado "
				+ "left join fetch entidad.catPagaduria entidadcatPagaduria " );
			return entidades;
	}

	/**
	 * Returns the first row with the given id; when none matches, it returns a freshly constructed
	 * Regularizacion, not null.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public Regularizacion findByIdRegularizacion(Integer id) {

		Regularizacion entidad=new Regularizacion();
			List<Regularizacion> entidades=super.executeFindQuery("select entidad from Regularizacion entidad "
					+ "left join fetch entidad.catFormaReg entidadcatFormaReg "
					+ "left join fetch entidad.creditoOtorgado entidadcreditoOtorgado "
					+ "left join fetch entidad.catPagaduria entidadcatPagaduria "
					+ " WHERE entidad.idRegularizacion = " + id );
			if(entidades.size()>0)
				entidad=entidades.get(0);
			return entidad;
	}

	/**
	 * Rewrites every column of the row with the entity's id in one bulk UPDATE. The two
	 * associations and the two pagaduria key parts are bound as named parameters, while numbers
	 * and the yyyy-MM-dd date are inlined. A null catPagaduria binds both key parts to null.
	 * fechaRegularizacion must be non-null because it is formatted first. Returns true only when
	 * exactly one row changed.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public boolean updateRegularizacion(Regularizacion entidad) {
		boolean result=false;
			Date fechaRegularizacion=entidad.getFechaRegularizacion(); 
			String fechaRegularizacionStr=new SimpleDateFormat("yyyy-MM-dd").format(fechaRegularizacion).toString();
			int res=getEntityManager().createQuery("UPDATE Regularizacion entidad "
					+ "SET  entidad.idRegularizacion = " + entidad.getIdRegularizacion() + " , "
					+ " entidad.catFormaReg = :catFormaReg , "
					+ " entidad.creditoOtorgado = :creditoOtorgado , "
					+ " entidad.catPagaduria.id.idCatPagaduria = :idCatPagaduria , entidad.catPagaduria.id.idCatRamo = :idCatRamo , "
					+ " entidad.saldo = " + entidad.getSaldo() + " , "
					+ " entidad.orden = " + entidad.getOrden() + " , "
					+ " entidad.descuento = " + entidad.getDescuento() + " , "
					+ " entidad.plazo = " + entidad.getPlazo() + " , "
					+ " entidad.capital = " + entidad.getCapital() + " , "
					+ " entidad.interes = " + entidad.getInteres() + " , "
					+ " entidad.iva = " + entidad.getIva() + " , "
					+ " entidad.fechaRegularizacion='" + fechaRegularizacionStr + "'   "
					+ " WHERE entidad.idRegularizacion = " + entidad.getIdRegularizacion())
					.setParameter("catFormaReg", entidad.getCatFormaReg())
					.setParameter("creditoOtorgado", entidad.getCreditoOtorgado())
					.setParameter("idCatPagaduria", entidad.getCatPagaduria() == null ? null : entidad.getCatPagaduria().getId().getIdCatPagaduria())
					.setParameter("idCatRamo", entidad.getCatPagaduria() == null ? null : entidad.getCatPagaduria().getId().getIdCatRamo())
					.executeUpdate();
					if(res==1)
						result=true;
				else
					result=false;
		return result;
	}

	/**
	 * Saves the object, then runs findByExample with that same object as the filter, so any id set
	 * by save narrows the match. Returns the last element of that result, or null when it is
	 * empty.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public Regularizacion altaRegularizacion(Regularizacion objPrestamo) {
		Regularizacion regreso=null;
		
		super.save(objPrestamo);
		System.out.println("Este es el id regularizacion ----------------> " + objPrestamo.getIdRegularizacion());
		List<Regularizacion> regs=this.findByExample(objPrestamo);
		for (Regularizacion reg : regs) {
			regreso=reg;
		}
		System.out.println("Este es el regreso del metodo ----------------> " + regreso);
		return regreso;
	}

	/**
	 * Returns every CatFormaReg row through this instance's own executeFindQuery, printing the
	 * query and the row count.
	 */
	@Override
	public List<CatFormaReg> consultaMotivoRegularizacion() {
		
		String jpql="Select formReg From CatFormaReg formReg";

		@SuppressWarnings("unused")
		RegularizacionDAO obj=new RegularizacionDAO(CatFormaReg.class.getCanonicalName());
		
		@SuppressWarnings("unused")
		List<CatFormaReg> lis=null;
		
		System.out.println("este es el query preparado --------------> " + jpql);
		lis=(List<CatFormaReg>) super.executeFindQuery(jpql);
		System.out.println("este es el tamaño de la consulta " + lis.size());
		obj=new RegularizacionDAO(Regularizacion.class.getCanonicalName());
		
		return lis;
	}

	/**
	 * Returns the regularizations of the given credit, matched by idCreditoOtorgado and without
	 * fetch joins; objPrestamo must be non-null.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<Regularizacion> consultaRegularizaciones(CreditoOtorgado objPrestamo) {
		
		String jpql="Select reg From Regularizacion reg where reg.creditoOtorgado.idCreditoOtorgado="+objPrestamo.getIdCreditoOtorgado();
		
		List<Regularizacion> lis=null;
		

		System.out.println("este es el query preparado --------------> " + jpql);
		lis=(List<Regularizacion>)super.executeFindQuery(jpql);
		
		System.out.println("tamaño de la lista obtenida ----------------------------> " + lis.size());
		
		return lis;
	}

	/**
	 * Returns a new empty Regularizacion when the pagaduria has no idCatPagaduria. Otherwise it
	 * orders that pagaduria's rows by fechaRegularizacion ascending and returns the last one, the
	 * latest date. Only idCatPagaduria filters here; idCatRamo does not.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public Regularizacion ultimaRegularizacion(CatPagaduria catPagaduria) {
		
		if(catPagaduria.getId().getIdCatPagaduria() == null ){
			return new Regularizacion();
		}
		
		
		List lista = new ArrayList();

		String jpql="SELECT ent FROM Regularizacion ent where ent.catPagaduria.id.idCatPagaduria = " + catPagaduria.getId().getIdCatPagaduria() + " ORDER BY ent.fechaRegularizacion";
		
			
	    lista= super.executeFindQuery(jpql);
		return (Regularizacion) lista.get(lista.size()-1);
	}

}

/*
 * Queries and inserts RegulFallida records, each tied to a catMotNoReg and a creditoOtorgado.
 * consultaRegularizacionFallida ANDs together whichever of three positive ids are set, using the
 * ban flag to know whether a clause already exists. Both methods run their JPQL through
 * GenericDao.
 */
package net.evdator.application.integration.dao.Impl;

import java.util.List;

import net.evdator.application.integration.dao.IRegularizacionFallidaDAO;
import net.evdator.application.integration.entity.RegulFallida;
import net.evdator.common.gdao.GenericDao;

public class RegularizacionFallidaDAO extends GenericDao implements IRegularizacionFallidaDAO{

	public RegularizacionFallidaDAO(){
		super("net.evdator.application.integration.entity.Regularizacion");
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public List<RegulFallida> consultaRegularizacionFallida(RegulFallida regularizacionFall){
		List<RegulFallida> lis=null;
		boolean ban=false;
		String jpql="";
		
		if(regularizacionFall.getIdRegulFallida()!=null && regularizacionFall.getIdRegulFallida() > 0){
			jpql=" reg.idRegulFallida= " + regularizacionFall.getIdRegulFallida();
			ban=true;
		}
		
		if(regularizacionFall.getCatMotNoReg().getIdCatMotNoReg()!=null && regularizacionFall.getCatMotNoReg().getIdCatMotNoReg() > 0){
			if(ban){
				jpql+=" and ";
			}
			jpql+="reg.catMotNoReg.idCatMotNoReg=" + regularizacionFall.getCatMotNoReg().getIdCatMotNoReg();
			ban=true;
		}
		
		if(regularizacionFall.getCreditoOtorgado().getIdCreditoOtorgado()!=null && regularizacionFall.getCreditoOtorgado().getIdCreditoOtorgado() > 0){
			if(ban){
				jpql+=" and ";
			}
			jpql+="reg.creditoOtorgado.idCreditoOtorgado =" + regularizacionFall.getCreditoOtorgado().getIdCreditoOtorgado();
			ban=true;
		}
		
		if(ban){
			jpql="Select reg From RegulFallida reg where " + jpql;
		}else{
			jpql="Select reg From RegulFallida reg";
		}
		System.out.println("Query formado ------------------------------> " + jpql);
		lis=(List<RegulFallida>)super.executeFindQuery(jpql);
		System.out.println("tamaño de la lista regresada " + lis.size());
		return lis;
	}

	/**
	 * Saves regF, then queries it by idRegulFallida. Returns true whenever the query result object
	 * is non-null, regardless of how many rows it holds.
	 */
	@Override
	public boolean ingresaRegularizacionFallida(RegulFallida regF){
		boolean regreso=false;
		
		super.save(regF);
		String jpql="Select regFall From RegulFallida regFall where regFall.idRegulFallida="+regF.getIdRegulFallida();
		Object ob=super.executeFindQuery(jpql);
		if(ob!=null){
			regreso=true;
		}
		System.out.println("bandera de regreso ---->>> " + regreso);
		return regreso;
	}
}

/*
 * Serves balance records and granted credits by passing each call to one of two injected DAOs,
 * with no state of its own beyond them. Balance reads, saves, updates and example searches go to
 * ISaldosDAO unchanged. getAllCreditoOtorgado reads every granted credit from ICreditoOtorgadoDAO
 * and copies each one's fields into a CreditoOtorgadoVO.
 */
package net.evdator.application.service.impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.ICreditoOtorgadoDAO;
import net.evdator.application.integration.dao.ISaldosDAO;
import net.evdator.application.integration.entity.CreditoOtorgado;
import net.evdator.application.integration.entity.Saldo;
import net.evdator.application.service.SaldosService;
import net.evdator.application.vo.CreditoOtorgadoVO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class SaldosServiceImpl implements SaldosService
{
   
    @Autowired
    @Qualifier("cSaldosDAO")
    private ISaldosDAO cSaldosDAO;
    @Autowired
    @Qualifier("cICreditoOtorgadoDAO")
    private ICreditoOtorgadoDAO cICreditoOtorgadoDAO;
    
    
   
    
    public List<Saldo> findSaldos() {
        List<Saldo> cSaldos = cSaldosDAO.findAllSaldo();
        return cSaldos;
    }

   
    
    /**
     * Returns true whenever save comes back, so a failed save shows up only as an exception from
     * the DAO and never as false.
     */
    public boolean saveSaldo(Saldo entity) {
        cSaldosDAO.save(entity);
        
        return true;
    }

   
    
    public Saldo findSaldoById(Integer id) {
        return cSaldosDAO.findByIdSaldo(id);
    }

   
    
    /**
     * As with saveSaldo, true means only that update returned without throwing.
     */
    public boolean updateSaldo(Saldo entity) {
        cSaldosDAO.update(entity);
        
        return true;
    }

   
    
    public List<Saldo> findSaldo(Saldo entity) {
		return cSaldosDAO.findByExample(entity);
	}
	
	/**
	 * The loan number is a Double, so the caller passes it as a decimal value.
	 */
	public Saldo consultaSaldo(Double numPrestamo) {
		return cSaldosDAO.consultaSaldo(numPrestamo);
	}
	
	/**
	 * Builds one VO per entity, in the order the DAO returns them; an empty DAO result gives an
	 * empty list.
	 */
	public List<CreditoOtorgadoVO> getAllCreditoOtorgado() {
		List<CreditoOtorgadoVO> lista = new ArrayList<CreditoOtorgadoVO>();
		for( CreditoOtorgado relEntity: cICreditoOtorgadoDAO.findAllCreditoOtorgado()){
			
			// The constructor arguments are positional, so their order must match the
			// CreditoOtorgadoVO constructor's parameter order, or values land in the wrong fields
			// without any error.
			lista.add(new CreditoOtorgadoVO(relEntity.getPrimaRenovacion(),
									relEntity.getPrimaGarantia(),
									relEntity.getInteresDiferido(),
									relEntity.getAnioFolio(),
									relEntity.getTasaIva(),
									relEntity.getIvaOriginal(),
									relEntity.getInteresOriginal(),
									relEntity.getCapitalOriginal(),
									relEntity.getPlazo(),
									relEntity.getDescuento(),
									relEntity.getAnioInicial(),
									relEntity.getAnioFinal(),
									relEntity.getQuincenaFinal(),
									relEntity.getQuincenaInicial(),
									relEntity.getTasaInteres(),
									relEntity.getNumeroPrestamo(),
									relEntity.getImporteLiquido(),
									relEntity.getFechaOtorgamiento(),
									relEntity.getCodigoAutorizacion(),
									relEntity.getIdCreditoOtorgado()));
		}
		
		return lista;
	}
	
	public ICreditoOtorgadoDAO getCICreditoOtorgadoDAO() {
		return cICreditoOtorgadoDAO;
	}
	/**
	 * Replaces the injected DAO that getAllCreditoOtorgado reads from.
	 */
	public void setCICreditoOtorgadoDAO(
			ICreditoOtorgadoDAO creditoOtorgadoDAO) {
		cICreditoOtorgadoDAO = creditoOtorgadoDAO;
	}
	

}

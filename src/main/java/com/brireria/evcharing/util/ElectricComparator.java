/*
 * Sorts charging-pile list entries by fewer malfunctions first, then lower status, then higher
 * battery percent.
 */
package com.brireria.evcharing.util;

import com.brireria.evcharing.json.ElectricPileBean;

import java.util.Comparator;

public class  ElectricComparator implements Comparator<ElectricPileBean.DataBean.ListBean> {
    @Override
    public int compare(ElectricPileBean.DataBean.ListBean o1, ElectricPileBean.DataBean.ListBean o2) {
        int cr=0;
        int a=o1.getMalfunction()-o2.getMalfunction();
        if (a!=0){
            // Only the sign matters to a Comparator: o1 malfunction 0 and o2 malfunction 1 give
            // a=-1, so cr=-1 and o1 sorts first.
            if(a>0){cr=3;}else {cr=-1;}

        }else {
            a=o1.getStatus()-o2.getStatus();
            if (a!=0){if(a>0){cr=2;}else {cr=-2;}}else {
                // The operands are swapped so higher battery comes first: o1 at 80 and o2 at 50
                // give -30, so cr=-3 and o1 first.
                a=o2.getBattery_percent()-o1.getBattery_percent();
                if (a!=0){if(a>0){cr=1;}else {cr=-3;}}
            }
        }
        return cr;
    }
}

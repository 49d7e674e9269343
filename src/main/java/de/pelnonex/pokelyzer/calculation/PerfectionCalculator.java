/*
 * Estimates combat power (CP) and per-stat bonuses from base stats and a level multiplier, with no
 * shared state. calculateMinCPLevel and calculateMaxCPLevel give the CP bounds for bonuses of 0
 * and 15, and calculatePerfectness places a seen CP between them. calculatePokeParams works
 * backwards by search: it fixes stamina from HP, then tries attack and defense through
 * calculateMatchCP.
 */
package de.pelnonex.pokelyzer.calculation;

import de.pelnonex.pokelyzer.database.PokemonRawData;

public final class PerfectionCalculator {

    /**
     * Adds 15 to each base stat and computes floor(sqrt(STA*m) * ATT*m * sqrt(DEF*m) / 10). For
     * example, bases of 100 with m 0.5 give 57.5*57.5/10 = 330.625, which floors to 330.
     */
    public static int calculateMaxCPLevel(int level, int baseSTA, int baseATT, int baseDEF, float levelCPMulti)
    {
        double temp1, temp2, temp3;
        temp1 = Math.pow( (baseSTA + 15) * levelCPMulti , 0.5F);
        temp2 = (baseATT + 15) * levelCPMulti;
        temp3 = Math.pow( (baseDEF + 15) * levelCPMulti , 0.5F);

        double tempCPDouble = (temp1 * temp2 * temp3) / 10;
        tempCPDouble = Math.floor(tempCPDouble);
        System.out.println("Double value: " + tempCPDouble);

        // Any result below 10 is returned as 10.
        int tempCP = 10;
        if(tempCPDouble >= 10){
            tempCP = (int) tempCPDouble;
        }

        return tempCP;
    }

    /**
     * Uses the same formula with no bonus added, so bases of 100 and m 0.5 give 50*50/10 = 250.
     */
    public static int calculateMinCPLevel(int level, int baseSTA, int baseATT, int baseDEF, float levelCPMulti)
    {
        double temp1, temp2, temp3;
        temp1 = Math.pow( baseSTA * levelCPMulti , 0.5F);
        temp2 = baseATT * levelCPMulti;
        temp3 = Math.pow( baseDEF * levelCPMulti , 0.5F);

        double tempCPDouble = (temp1 * temp2 * temp3) / 10;
        tempCPDouble = Math.floor(tempCPDouble);

        int tempCP = 10;
        if(tempCPDouble >= 10){
            tempCP = (int) tempCPDouble;
        }

        return tempCP;
    }

    /**
     * Returns an unfloored CP for one candidate set of bonuses, clamped to 10, so it can be
     * compared with a seen CP.
     */
    public static float calculateMatchCP(PokemonRawData rawData,int input_sta, int input_att, int input_def, float mult)
    {
        float temp_STA, temp_ATT, temp_DEF;
        float tempCP;
        temp_STA = mult * (rawData.BaseSTA + input_sta);
        temp_ATT = mult * (rawData.BaseATT + input_att);
        temp_DEF = mult * (rawData.BaseDEF + input_def);
        tempCP = (float) ((Math.pow(temp_STA,0.5) * temp_ATT * Math.pow(temp_DEF,0.5)) / 10);
        //deal with CP<10 issue, game doesn't allows CP below 10
        if(tempCP < 10){tempCP = 10;}
        return tempCP;
    }

    public static int[] calculatePokeParams(PokemonRawData rawData,int hp, int cp, float mult)
    {
        int result_STA = 0;
        int result_ATT = 0;
        int result_DEF = 0;

        int[] results;
        results = new int[3];
        int SBase = rawData.BaseSTA;

        int diffHP = 1000;
        int diffCP = 1000;

        //-----------------------------------------
        //calculate HP
        for(int i = 0; i <=15; i++){
            //first find perfect Staminas by hp
            float temp_hp = mult*(SBase + i);
            // The absolute difference is floored, so any miss under 1 counts as 0; because the
            // test is a strict <, ties keep the lowest stamina.
            int diff = (int)Math.floor(Math.abs((double)(hp - temp_hp)));
            if(i == 0 || diff<diffHP)
            {
                diffHP = diff;
                result_STA = i;
            }
        }
        //-----------------------------------------
        //calculate CP
        for (int i = 0; i <= 15; i++) {
            // Searches all 256 attack/defense pairs while keeping the stamina chosen from HP.
            for (int j = 0; j <= 15; j++) {
                float temp_cp = calculateMatchCP(rawData, result_STA, i, j, mult);
                int diff = (int) Math.floor(Math.abs((double) (cp - temp_cp)));
                if (i == 0 && j ==0 || diff < diffCP) {
                    diffCP = diff;

                    result_ATT = i;
                    result_DEF = j;
                }
                else
                if(diff == diffCP){
                    if(Math.abs(i-j)<Math.abs(result_ATT - result_DEF)){
                        diffCP = diff;
                        result_ATT = i;
                        result_DEF = j;
                    }
                }
            }
        }

        results[0] = result_STA;
        results[1] = result_ATT;
        results[2] = result_DEF;
        return results;
    }

    public static float calculatePerfectness(int cp, int level, int baseSTA, int baseATT, int baseDEF, float mult){
        int max_CP = calculateMaxCPLevel(level, baseSTA, baseATT, baseDEF, mult);
        int min_CP = calculateMinCPLevel(level, baseSTA, baseATT, baseDEF, mult);
        float perf = 0;


        // Equal bounds return 0 and skip the division by zero.
        if(max_CP>min_CP){
            // Gives the percentage position between the bounds: with bounds 250 and 330, a cp of
            // 290 gives 40*100/80 = 50. A cp at or below the minimum yields 0.
            perf = (cp - min_CP) * 100 / (max_CP - min_CP);

            if(perf > 0){perf = Math.round(perf*100)/100;}
            else{ perf = 0;}
        }
        return perf;
    }
}
